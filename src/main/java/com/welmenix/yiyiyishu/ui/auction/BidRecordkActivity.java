/*
 * Shows a web page for the URL passed in the launching Intent, with a progress bar that tracks
 * page loading. show() puts the URL in the extras under KEY_URL. initArgs stores it in url, and
 * initData then sets up the WebView and loads it, so the extras must be read before data setup
 * runs.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.util.UiTool;

public class BidRecordkActivity extends Activity {
    public static final String KEY_URL = "KEY_URL";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;
    private String url;

    public static void show(Context context, String url) {
        Intent intent = new Intent(context, BidRecordkActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5_normal;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // If the extra is missing, url stays null and that null reaches loadUrl in initData.
        url = bundle.getString(KEY_URL);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("出价记录");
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
                // Loading 100 hides the bar. Any later value shows it again: after a finished
                // page, a new link reporting 10 makes the bar visible at 10.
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
        webView.loadUrl(url);

    }
}
