/*
 * Shows one web page in its own screen: show starts the activity with the URL as an extra, and
 * initData hands that URL to an AgentWebLiveFragment placed in fl_container. The fragment is made
 * with entry false, so links clicked in the page load in place rather than opening further
 * activities. The back image does the same as the system back button.
 */
package com.welmenix.yiyiyishu.ui.customization.agentweb;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;

/**
 * 通用的webview展示页面
 */

public class CommWebActivity extends Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * The same key is written by show and read in initData, so the two must stay in sync.
     */
    private static final String KEY_URL = "url";


    public static void show(Context context, String url) {
        Intent intent = new Intent(context, CommWebActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initData() {
        super.initData();
        String url = getIntent().getStringExtra(KEY_URL);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The false flag keeps navigation within this one fragment.
        transaction.add(R.id.fl_container, AgentWebLiveFragment.newInstance(url, false));
        transaction.commit();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing through onBackPressed keeps the back image identical to the system back
                // button.
                onBackPressed();
            }
        });

    }


}
