/*
 * Shows a feedback web page inside a WebView under a toolbar titled with the feedback label.
 * initData applies the shared WebView settings, keeps followed links inside the same WebView, and
 * drives a progress bar from load progress. It then loads the page with the current user's token
 * added as a query parameter.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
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

public class SuggestionFeedbackActivity extends Activity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;

    public static void show(Context context) {
        context.startActivity(new Intent(context, SuggestionFeedbackActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5_normal;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("意见反馈");
    }

    @Override
    protected void initData() {
        super.initData();

        //初始化WebView设置
        UiTool.initWebSetting(webView.getSettings());
        // The clients are set before loadUrl below, so the first load already reports its progress
        // and routes its links through them.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps each followed link in this WebView
                // rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Any lower value shows the bar again and sets it to
                // that value, for example 40 after a followed link starts loading.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (progress.getVisibility() == View.GONE) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    progress.setProgress(newProgress);
                }
            }
        });
        String url = "https://app.example/feedback.html?token=" + UserInfoManager.getInstance().getToken();
        webView.loadUrl(url);
    }
}
