/*
 * Shows a user notice web page in a WebView under a toolbar, passing the current user's token in
 * the query string. The base Activity calls initWidget to set the toolbar title and initData to
 * set up the WebView. initData keeps link navigation inside the WebView, drives the progress bar
 * from load progress, then starts the load. The toolbar arrow and the hardware back key both step
 * back through WebView history first, and leave the screen only when there is none.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.util.UiTool;

/**
 * 用户通知页
 */
public class MessageActivity extends Activity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Static launcher that needs only a Context and passes no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5_normal;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initToolbar("用户通知");
    }

    @Override
    protected void initData() {
        super.initData();

        UiTool.initWebSetting(webView.getSettings());
        // Returning true after loading the URL here keeps clicked links inside this WebView rather
        // than handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // At 100 the bar hides; any lower value shows it again, so a later page load after
                // a finished one shows progress again.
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
        // The token is read when initData runs and added to the query string without encoding.
        webView.loadUrl("https://shop.example/yywenhua/notice.html?token=" + UserInfoManager.getInstance().getToken());
    }

    @Override
    protected void initToolbar(String title) {
        super.initToolbar(title);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no history left, the screen is closed.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();

                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press with history is consumed (returns true); otherwise default handling
        // applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
