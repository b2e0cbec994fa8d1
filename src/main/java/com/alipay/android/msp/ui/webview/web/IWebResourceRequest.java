package com.alipay.android.msp.ui.webview.web;

import android.net.Uri;

import java.util.Map;

/**
 * A resource request of an IWebView.
 */
public interface IWebResourceRequest {
    String getMethod();

    Map<String, String> getRequestHeaders();

    Uri getUrl();

    boolean hasGesture();

    boolean isForMainFrame();
}
