// Stand-in for Tencent X5 (TBS) WebView (com.tencent.smtt.sdk), which no registry serves.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
