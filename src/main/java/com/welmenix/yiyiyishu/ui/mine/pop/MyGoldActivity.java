/*
 * Shows the user's gold coin page in a WebView, wrapped in a toolbar with a white back icon and a
 * "金币说明" right-hand label. initData sets up the WebView, keeps a progress bar in step with page
 * loading, opens the native extension record screen when one fixed link is tapped, and then loads
 * the coin page. The toolbar back arrow and the hardware back key both step back through the
 * WebView's history first, and only leave the screen once there is no page to go back to.
 */
package com.welmenix.yiyiyishu.ui.mine.pop;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.ui.mine.ExtensionRecordActivity;
import com.welmenix.yiyiyishu.util.UiTool;

/**
 * @描述 我的金币
 */
public class MyGoldActivity extends Activity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Starts this screen from any Context; it takes no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, MyGoldActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5_transparent;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("我的金币");
        // Set after initToolbar so the white icon and title colour replace whatever the base
        // toolbar setup applied.
        mToolbar.setNavigationIcon(R.mipmap.img_back_white);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("金币说明");
    }

    @Override
    protected void initData() {
        super.initData();
        UiTool.initWebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals("http://demo.example:7077/yywenhua/spread.html")) {
                    ExtensionRecordActivity.show(MyGoldActivity.this);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (progress.getVisibility() == View.GONE) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    progress.setProgress(newProgress);
                }
            }
        });
        webView.loadUrl("http://demo.example:7077/yywenhua/member_money.html");
    }

    @Override
    protected void initToolbar(String title) {
        super.initToolbar(title);
        // Replaces the base toolbar's back handling so web history is used up before the activity
        // closes.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                    finish();
                }
            }
        });

    }

    @OnClick({R.id.tv_right})
    public void onViewClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean canBack = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            canBack = true;
        } else {
            canBack = super.onKeyDown(keyCode, event);
        }
        return canBack;
    }
}
