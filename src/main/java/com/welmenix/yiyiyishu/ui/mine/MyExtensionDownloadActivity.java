/*
 * Shows a screen whose body comes from its own layout resource and whose toolbar is titled 我的推广.
 * Callers open it through the static show helper from any Context.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;

public class MyExtensionDownloadActivity extends Activity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, MyExtensionDownloadActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_extension_download;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("我的推广");
    }

}
