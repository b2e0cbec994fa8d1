package com.alibaba.wireless.windvane.monitor.whitepage;

import android.taobao.windvane.extra.uc.WVUCWebView;

/**
 * Watches one web view for a white page, from its creation to its destruction.
 */
public interface WVWhitePageTracker {
    void onWebViewCreate(WVUCWebView webView);

    void onWebViewDestroy(WVUCWebView webView);

    /**
     * The result of the last check; null before any check ran.
     */
    WVWhitePageInfo getWhitePageData();
}
