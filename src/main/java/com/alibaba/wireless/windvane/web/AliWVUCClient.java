package com.alibaba.wireless.windvane.web;

import com.uc.webview.export.extension.UCClient;

import java.lang.ref.WeakReference;

/**
 * The UC core's extra client of a web view (only a UC core calls it).
 */
public class AliWVUCClient extends UCClient {
    private final WeakReference<AliWebView> mWebView;

    public AliWVUCClient(AliWebView webView) {
        mWebView = new WeakReference<>(webView);
    }
}
