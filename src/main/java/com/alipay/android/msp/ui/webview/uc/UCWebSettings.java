/*
 * Presents the com.uc.webview.export WebSettings as IWebSettings. The settings object is read once
 * from the view in the constructor, and every call forwards to it.
 */
package com.alipay.android.msp.ui.webview.uc;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.ui.webview.web.IWebSettings;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;

class UCWebSettings implements IWebSettings{

    private WebSettings mSettings;

    private WebView     mWebView;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public UCWebSettings(WebView view){
        this.mWebView = view;
        this.mSettings = mWebView.getSettings();
    }

    @Override
    public void setSavePassword(boolean savePassword) {
        // On this engine the password flag is mapped to setSaveFormData, so the same IWebSettings
        // call controls saved form data here rather than saved passwords.
        mSettings.setSaveFormData(savePassword);
    }

    @Override
    public void setJavaScriptEnabled(boolean enabled) {
        mSettings.setJavaScriptEnabled(enabled);
    }

    @Override
    public void setDefaultTextEncodingName(String encodingName) {
        mSettings.setDefaultTextEncodingName(encodingName);
    }

    @Override
    public String getUserAgentString() {
        return mSettings.getUserAgentString();
    }

    @Override
    public void setUserAgentString(String string) {
        mSettings.setUserAgentString(string);
    }

}
