/*
 * Opens the help center web page in the shared H5 activity by passing its URL and title as KEY_URL
 * and KEY_TITLE extras.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;

import com.welmenix.yiyiyishu.ui.h5.H5NomalActivity;

/**
 * 帮助中心（设置页进入）
 */
public class HelpCenterActivity extends H5NomalActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        // A fixed page URL; no login token is attached here.
        intent.putExtra("KEY_URL", "https://app.example/h5/help_center.html");
        intent.putExtra("KEY_TITLE", "帮助中心");
        context.startActivity(intent);
    }
}
