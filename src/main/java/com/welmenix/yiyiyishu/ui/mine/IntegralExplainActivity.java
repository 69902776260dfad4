/*
 * Opens the points explanation web page in the shared H5 activity by passing its URL and title as
 * KEY_URL and KEY_TITLE extras.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;

import com.welmenix.yiyiyishu.ui.h5.H5NomalActivity;

/**
 * 积分说明（我的积分页右上角进入）
 */
public class IntegralExplainActivity extends H5NomalActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, IntegralExplainActivity.class);
        // A fixed page URL; no user token is appended to it.
        intent.putExtra("KEY_URL", "https://app.example/h5/integral_explain.html");
        intent.putExtra("KEY_TITLE", "积分说明");
        context.startActivity(intent);
    }
}
