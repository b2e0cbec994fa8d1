/*
 * Implements IWebView on the com.uc.webview.export WebView. It forwards loads, navigation and
 * lifecycle calls to that view and wraps clients in UCWebViewClient and UCWebChromeClient, with
 * this object as the reported view. The constructor validates the engine and throws
 * IllegalStateException when the engine cannot be used, so creating an instance can fail and
 * callers must handle that exception. getCoreType reports 1 to distinguish this implementation
 * from SysWebViewImpl.
 */
package com.alipay.android.msp.ui.webview.uc;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.app.ui.webview.web.IWebChromeClient;
import com.alipay.android.msp.ui.webview.web.IWebSettings;
import com.alipay.android.msp.ui.webview.web.IWebView;
import com.alipay.android.msp.ui.webview.web.IWebViewClient;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.UCExtension;
import com.uc.webview.export.extension.UCSettings;

import java.util.Map;

public class UCWebviewImpl implements IWebView {

    private WebView mWebView;

    private UCWebSettings mWebSettings;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public UCWebviewImpl(Context context){
        // The settings wrapper is built before validation; if a check fails, it is discarded along
        // with the destroyed view.
        this.mWebView = new WebView(context);
        this.mWebSettings  = new UCWebSettings(mWebView);
        // core type 2 means the UC core fell back to the system WebView
        if(mWebView.getCurrentViewCoreType() == 2){
            // The view is destroyed before throwing, so a rejected instance releases the engine
            // view, and the caller never receives it.
            mWebView.destroy();
            throw new IllegalStateException("create uc webview failed.");
        }

        UCExtension extension = mWebView.getUCExtension();
        if(null!=extension){
            UCSettings ucSettings=extension.getUCSettings();
            // The cookie type and both proxy flags are set on every successfully created view,
            // before any client or load call can reach it.
            ucSettings.setUCCookieType(1);
            ucSettings.setEnableUCProxy(false);
            ucSettings.setForceUCProxy(false);
        }else{
            mWebView.destroy();
            throw new IllegalStateException("uc extension can not be null.");
        }
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        mWebView.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        mWebView.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        mWebView.loadDataWithBaseURL(baseUrl,data,mimeType,encoding,historyUrl);
    }

    @Override
    public String getUrl() {
        return mWebView.getUrl();
    }

    @Override
    public void reload() {
        mWebView.reload();
    }

    @Override
    public View getView() {
        return mWebView;
    }

    @Override
    public void setWebViewClient(IWebViewClient client) {
        mWebView.setWebViewClient(new UCWebViewClient(this, client));
    }

    @Override
    public void setWebChromeClient(IWebChromeClient client) {
        mWebView.setWebChromeClient(new UCWebChromeClient(this, client));
    }

    @Override
    public IWebSettings getWebSettings() {
        return mWebSettings;
    }

    @Override
    public void destroy() {
        mWebView.destroy();
    }

    @Override
    public void removeJavascriptInterface(String name) {
        mWebView.removeJavascriptInterface(name);
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        // Unlike SysWebViewImpl, there is no SDK-level check here; the call always goes to the
        // engine.
        mWebView.evaluateJavascript(script, resultCallback);
    }

    @Override
    public int getCoreType() {
        return 1;
    }
}
