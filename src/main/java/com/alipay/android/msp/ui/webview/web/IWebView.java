/*
 * A web view contract that does not depend on the rendering core. Callers load content, run
 * scripts and change settings through it, and attach an IWebViewClient and an IWebChromeClient for
 * page and browser events. getView supplies the widget to place in a layout.
 */
package com.alipay.android.msp.ui.webview.web;

import android.view.View;
import android.webkit.ValueCallback;

import com.alipay.android.app.ui.webview.web.IWebChromeClient;

import java.util.Map;

/**
 * The cashier's web view, whichever core (system or UC) renders it.
 */
public interface IWebView {
    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    String getUrl();

    void reload();

    /**
     * The widget to add to a layout; the IWebView itself is not a View.
     */
    View getView();

    void setWebViewClient(IWebViewClient client);

    void setWebChromeClient(IWebChromeClient client);

    IWebSettings getWebSettings();

    void destroy();

    void removeJavascriptInterface(String name);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    /**
     * Reports, as an int code, which rendering core backs this instance.
     */
    int getCoreType();
}
