/*
 * Shows the URL passed through its arguments in a platform WebView. Article-detail links open in
 * H5NomalActivity with a fixed title, and other links load in place. The progress bar reappears
 * while a page loads and hides when progress reaches 100.
 */
package com.welmenix.yiyiyishu.ui.customization;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welmenix.factory.persistence.Constance;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Fragment;
import com.welmenix.yiyiyishu.ui.h5.H5NomalActivity;
import com.welmenix.yiyiyishu.util.UiTool;

public class NormalFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the URL and initArgs reads it.
     */
    public static String KEY_URL="KEY_URL";
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.webView)
    WebView webView;
    private String url;//传递进来的url值

    /**
     * Stores the URL in the fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static  NormalFragment newInstance(String url){
        NormalFragment fragment=new NormalFragment();
        Bundle bundle=new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_normal_h5;
    }


    @Override
    protected void initArgs(Bundle bundle) {
        // Gets null if the bundle has no URL under KEY_URL.
        this.url=bundle.getString(KEY_URL);
        //获取传递的值
        super.initArgs(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        UiTool.initWebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that start with Constance.artical_details open in their own screen; the
                // rest load here.
                if(url.startsWith(Constance.artical_details)){
                    H5NomalActivity.show(getContext(),url,"详情");
                } else{
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // At 100 the bar hides; any lower value makes it visible again, so it returns on
                // the next page load.
                if(i==100){
                    progress.setVisibility(View.GONE);
                }else{
                    if(progress.getVisibility()==View.GONE){
                        progress.setVisibility(View.VISIBLE);
                    }
                    progress.setProgress(i);
                }
            }
        });
        // Loads the URL taken from the arguments.
        webView.loadUrl(url);
    }
}
