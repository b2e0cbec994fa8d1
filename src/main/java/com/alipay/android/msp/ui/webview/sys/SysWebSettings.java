/*
 * Presents a platform WebView's WebSettings as IWebSettings, forwarding each setter and getter
 * unchanged. The settings object is fetched once from the view at construction, so all later calls
 * act on that same instance.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.ui.webview.web.IWebSettings;

class SysWebSettings implements IWebSettings {

    private WebSettings mSettings;

    private WebView mWebView;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public SysWebSettings(WebView webview){
        this.mWebView = webview;
        // getSettings() is called on the argument, so a null view throws here, during
        // construction.
        this.mSettings = webview.getSettings();
    }

    @Override
    public void setSavePassword(boolean savePassword) {
        mSettings.setSavePassword(savePassword);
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
