/*
 * Shows the user's points page in a WebView, with the current user token appended to the URL as a
 * query parameter. The toolbar is recoloured, and its right-hand text opens an explanation screen.
 * Back navigation, from either the toolbar arrow or the hardware back key, first steps back
 * through the WebView history. It leaves the screen only when that history is empty.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.util.UiTool;

public class MyIntegralActivity extends Activity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.divider)
    View divider;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MyIntegralActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5_normal;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("我的积分");
        divider.setVisibility(View.GONE);
        mToolbar.setBackgroundColor(Color.parseColor("#1B82D2"));
        mToolbar.setNavigationIcon(R.mipmap.img_back_white);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("积分说明");
        imgRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        UiTool.initWebSetting(webView.getSettings());
        // Loading each requested URL in this same WebView and returning true keeps followed links
        // inside this screen instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                view.loadUrl(request);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Any lower value shows it again if an earlier load hid
                // it, so a later page load still gets a visible bar.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (progress.getVisibility() == View.GONE){
                        progress.setVisibility(View.VISIBLE);
                    }
                    progress.setProgress(newProgress);
                }
            }
        });
        Log.d("devtag", "https://app.example/h5/member_integral.html");
        // The token is read from UserInfoManager when data is initialised and is concatenated
        // directly after token= in the query string.
        webView.loadUrl("https://app.example/h5/member_integral.html?token="+ UserInfoManager.getInstance().getToken());
    }

    @OnClick(R.id.tv_right)
    void onViewClick() {
        IntegralExplainActivity.show(this);
    }

    @Override
    protected void initToolbar(String title) {
        super.initToolbar(title);
        // Replaces the navigation handler set by the base toolbar setup. With no WebView history
        // it calls onBackPressed and then finish, so the activity closes.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();// 返回上一页面
                } else {
                    onBackPressed();
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the WebView can go back. Otherwise the default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
