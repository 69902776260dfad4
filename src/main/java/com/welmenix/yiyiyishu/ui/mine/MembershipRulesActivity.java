/*
 * Opens the membership rules web page in the shared H5 activity by passing its URL and title as
 * KEY_URL and KEY_TITLE extras.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;

import com.welmenix.yiyiyishu.ui.h5.H5NomalActivity;

/**
 * 会员规则（我的页面会员等级旁进入）
 */
public class MembershipRulesActivity extends H5NomalActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, MembershipRulesActivity.class);
        // A fixed page URL; no user-specific query is added to it.
        intent.putExtra("KEY_URL", "https://app.example/h5/member_rules.html");
        intent.putExtra("KEY_TITLE", "会员规则");
        context.startActivity(intent);
    }
}
