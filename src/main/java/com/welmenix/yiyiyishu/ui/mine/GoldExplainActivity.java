/*
 * Opens the gold explanation web page in the shared H5 activity by passing its URL and title as
 * KEY_URL and KEY_TITLE extras.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;

import com.welmenix.yiyiyishu.ui.h5.H5NomalActivity;

/**
 * 金币说明（我的金币页右上角进入）
 */
public class GoldExplainActivity extends H5NomalActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, GoldExplainActivity.class);
        // A fixed URL with no user data, unlike the promotion record page.
        intent.putExtra("KEY_URL", "https://app.example/h5/gold_explain.html");
        intent.putExtra("KEY_TITLE", "金币说明");
        context.startActivity(intent);
    }
}
