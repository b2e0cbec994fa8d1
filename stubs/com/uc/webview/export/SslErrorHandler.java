// Replacement for the UC web engine's SslErrorHandler: proceed with or cancel a load that hit an SSL error.
package com.uc.webview.export;

public class SslErrorHandler {

    private final android.webkit.SslErrorHandler core;

    public SslErrorHandler(android.webkit.SslErrorHandler core) {
        this.core = core;
    }

    public void proceed() {
        if (core != null) {
            core.proceed();
        }
    }

    public void cancel() {
        if (core != null) {
            core.cancel();
        }
    }
}
