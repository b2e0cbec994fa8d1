// Replacement for the UC web engine's WebSettings: hands each setting on to the core view's settings.
package com.uc.webview.export;

public class WebSettings {

    private final android.webkit.WebSettings core;

    WebSettings(android.webkit.WebSettings core) {
        this.core = core;
    }

    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        core.setAllowUniversalAccessFromFileURLs(flag);
    }

    public void setAllowFileAccessFromFileURLs(boolean flag) {
        core.setAllowFileAccessFromFileURLs(flag);
    }

    public void setUserAgentString(String ua) {
        core.setUserAgentString(ua);
    }

    public String getUserAgentString() {
        return core.getUserAgentString();
    }

    public void setJavaScriptEnabled(boolean flag) {
        core.setJavaScriptEnabled(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        core.setDomStorageEnabled(flag);
    }

    public void setSaveFormData(boolean flag) {
        core.setSaveFormData(flag);
    }

    public void setDefaultTextEncodingName(String encoding) {
        core.setDefaultTextEncodingName(encoding);
    }
}
