/*
 * Shows the signed-in user's balance details page inside a WebView under a red toolbar. initData
 * configures the WebView and keeps every followed link inside it. It also drives the progress bar
 * from load progress and loads the page with the user's token in the query string. Both the
 * toolbar arrow and the hardware back key first step back through the WebView history. They only
 * leave the screen when there is no page to return to.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.UiTool;

/**
 * 余额明细界面
 */
public class BalanceDetailsActivity extends com.welmenix.yiyiyishu.base.Activity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.divider)
    View divider;

    public static void show(Context context) {
        context.startActivity(new Intent(context, BalanceDetailsActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5_normal;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("余额明细");

        // The divider is hidden and the toolbar is recoloured red with a white icon and title to
        // suit this page.
        divider.setVisibility(View.GONE);
        mToolbar.setBackgroundColor(Color.parseColor("#CB4444"));

        mToolbar.setNavigationIcon(R.mipmap.img_back_white);
        tvTitle.setTextColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        super.initData();

        UiTool.initWebSetting(webView.getSettings());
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
                // At 100 the bar is hidden, and any lower value shows it again if it was hidden,
                // so a later navigation also shows its progress.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (progress.getVisibility() == View.GONE)
                        progress.setVisibility(View.VISIBLE);
                    progress.setProgress(newProgress);
                }
            }
        });

        // The token travels as a query parameter, so the page identifies the user from the URL
        // alone.
        webView.loadUrl("https://h5.example/web/member_remaining.html?token="
                + UserInfoManager.getInstance().getToken());

    }

    @Override
    protected void initToolbar(String title) {
        super.initToolbar(title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        boolean result = false;
        //回退事件
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            //如果此返回true,这个回退事件就不会向下传递,否则,会调用下一个super.onTouchEven..()
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
