package com.alipay.android.msp.ui.webview.web;

/**
 * The answer to a JavaScript prompt of an IWebView.
 */
public interface IJsPromptResult {
    void cancel();

    void confirm();

    void confirm(String result);
}
