/*
 * Shared screen helpers: common WebView settings, dp-to-pixel conversion and opening the phone
 * dialer.
 */
package com.welmenix.yiyiyishu.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;

/**
 * 界面工具
 */
public class UiTool {

    /**
     * WebView 的通用设置
     */
    public static void initWebSetting(WebSettings settings) {
        // JavaScript and DOM storage are turned on; a wide viewport with overview mode makes pages
        // fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * X5 WebView 的通用设置（X5 WebView 的 getSettings 即系统 WebSettings）
     */
    public static void initX5WebSetting(WebSettings settings) {
        // Applies the same settings as initWebSetting and nothing extra.
        initWebSetting(settings);
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 5 px instead of 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 打开拨号界面
     */
    public static void diallPhone(Context context, String phoneNum) {
        // ACTION_DIAL only fills in the dialer; the user must place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // Needed when the context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
