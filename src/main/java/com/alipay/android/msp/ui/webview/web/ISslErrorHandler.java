package com.alipay.android.msp.ui.webview.web;

/**
 * Goes on with or cancels a load that met an SSL error.
 */
public interface ISslErrorHandler {
    void proceed();

    void cancel();
}
