/*
 * Shows a web page in an embedded WebView under a toolbar titled by the caller, with back
 * navigation that walks the page history until a wallet page is reached. show packs the URL and
 * title into the launch intent, initArgs reads them back, initWidget builds the toolbar and
 * initData sets up the WebView and loads the URL. The toolbar arrow and the hardware back key use
 * the same rule: close the screen when no page is loaded or the current URL contains
 * "wallet.html", otherwise go back one page.
 */
package com.welmenix.yiyiyishu.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.util.UiTool;

public class MyWalletH5NomalActivity extends Activity {


    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.webView)
    WebView webView;

    private String mUrl;
    private String mTitle;

    /**
     * The extra keys here must match the ones read in initArgs, since a missing key makes
     * getString return null for that field.
     */
    public static void show(Context context, String url, String title) {
        Intent intent = new Intent(context, MyWalletH5NomalActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", title);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_wallet_h5_normal;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        mUrl = bundle.getString("KEY_URL");
        mTitle = bundle.getString("KEY_TITLE");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar(mTitle);
        mToolbar.setNavigationIcon(R.mipmap.img_back_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getUrl is null before any page has loaded, so that test comes first and also
                // keeps contains from being called on null.
                if (webView.getUrl() == null || webView.getUrl().contains("wallet.html")){
                    finish();
                }else {
                    webView.goBack();
                }
            }
        });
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
                // At 100 the bar is hidden; any lower value shows it again if it was hidden and
                // sets its level, so each new page load brings the bar back.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (progress.getVisibility() == View.GONE) progress.setVisibility(View.VISIBLE);
                    progress.setProgress(newProgress);
                }
            }
        });
        webView.loadUrl(mUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same rule as the toolbar arrow, so both ways of going back leave the screen on
                // the same page.
                if (webView.getUrl() == null || webView.getUrl().contains("wallet.html")){
                    finish();
                    return true;
                }else {
                    webView.goBack();
                    return false;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
