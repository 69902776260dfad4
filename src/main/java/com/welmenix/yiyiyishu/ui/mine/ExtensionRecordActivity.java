/*
 * Opens the promotion record web page in the shared H5 activity, passing through the intent a URL
 * that carries the current user's token, along with the page title.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;

import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.ui.h5.H5NomalActivity;

/**
 * 推广记录（我的金币网页中点击推广记录链接进入）
 */
public class ExtensionRecordActivity extends H5NomalActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ExtensionRecordActivity.class);
        // The token is read when show is called, so the page belongs to whoever is logged in at
        // that moment.
        intent.putExtra("KEY_URL", "https://app.example/h5/spread.html?token=" + UserInfoManager.getInstance().getToken());
        intent.putExtra("KEY_TITLE", "推广记录");
        context.startActivity(intent);
    }
}
