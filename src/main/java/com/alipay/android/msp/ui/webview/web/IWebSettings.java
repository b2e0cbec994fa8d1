package com.alipay.android.msp.ui.webview.web;

/**
 * The settings of an IWebView that the cashier changes.
 */
public interface IWebSettings {
    void setSavePassword(boolean savePassword);

    void setJavaScriptEnabled(boolean enabled);

    void setDefaultTextEncodingName(String encodingName);

    String getUserAgentString();

    void setUserAgentString(String userAgent);
}
