/*
 * Page-event callbacks of an IWebView. Each callback receives the core-neutral wrapper rather than
 * a core-specific view, so one client implementation serves every core.
 */
package com.alipay.android.msp.ui.webview.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.WebResourceResponse;

/**
 * Page events of an IWebView, handed on from the core's own client.
 */
public interface IWebViewClient {
    boolean shouldOverrideUrlLoading(IWebView view, String url);

    /**
     * One overload takes the full request with its method and headers; the other takes only the
     * URL.
     */
    WebResourceResponse shouldInterceptRequest(IWebView view, IWebResourceRequest request);

    WebResourceResponse shouldInterceptRequest(IWebView view, String url);

    void onReceivedError(IWebView view, int errorCode, String description, String failingUrl);

    void onReceivedHttpError(IWebView view, IWebResourceRequest request, WebResourceResponse errorResponse);

    /**
     * The handler settles the load: proceed continues it, cancel stops it.
     */
    void onReceivedSslError(IWebView view, ISslErrorHandler handler, SslError error);

    void onPageFinished(IWebView view, String url);

    void onPageStarted(IWebView view, String url, Bitmap favicon);
}
