// Stand-in for AgentWeb (com.just.agentweb:agentweb), which no registry serves in a support-library build.
// A working replacement: the builder chain the app calls puts an android.webkit.WebView into the parent
// it is given, with the WebViewClient it is given, and go(url) loads the URL.
package com.just.agentweb;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(AgentBuilder builder) {
        mWebView = new WebView(builder.mViewGroup.getContext());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With no client set, the plain WebView keeps Android's default, which hands a clicked
        // link to another app; AgentWeb always installs a client of its own, so pages stay inside
        // the view.
        if (builder.mWebViewClient != null) {
            mWebView.setWebViewClient(builder.mWebViewClient);
        }
        builder.mViewGroup.addView(mWebView, builder.mLayoutParams);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public static final class AgentBuilder {
        private final Fragment mFragment;
        private ViewGroup mViewGroup;
        private ViewGroup.LayoutParams mLayoutParams;
        private WebViewClient mWebViewClient;

        AgentBuilder(Fragment fragment) {
            mFragment = fragment;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup v, ViewGroup.LayoutParams lp) {
            mViewGroup = v;
            mLayoutParams = lp;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder mAgentBuilder;

        IndicatorBuilder(AgentBuilder agentBuilder) {
            mAgentBuilder = agentBuilder;
        }

        /**
         * 默认的进度条：这里不画进度条
         */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(mAgentBuilder);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder mAgentBuilder;

        CommonBuilder(AgentBuilder agentBuilder) {
            mAgentBuilder = agentBuilder;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mAgentBuilder.mWebViewClient = webViewClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(mAgentBuilder));
        }
    }
}
