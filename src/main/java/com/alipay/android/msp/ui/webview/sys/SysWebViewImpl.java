/*
 * Implements IWebView on a platform android.webkit.WebView that it creates itself. Load,
 * navigation and lifecycle calls forward to that view. The client setters wrap the engine-neutral
 * clients in SysWebViewClient and SysWebChromeClient and pass this object, so callbacks report the
 * wrapper rather than the raw view. Settings come from one SysWebSettings built in the
 * constructor, and getCoreType lets callers tell this implementation apart from UCWebviewImpl.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.app.ui.webview.web.IWebChromeClient;
import com.alipay.android.msp.ui.webview.web.IWebSettings;
import com.alipay.android.msp.ui.webview.web.IWebView;
import com.alipay.android.msp.ui.webview.web.IWebViewClient;

import java.util.Map;

public class SysWebViewImpl implements IWebView {

    private WebView mWebView;

    private SysWebSettings mWebSettings;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public SysWebViewImpl(Context context){
        this.mWebView = new WebView(context);
        // The settings wrapper is built once here, so getWebSettings returns the same wrapper on
        // every call.
        this.mWebSettings = new SysWebSettings(mWebView);
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String,String> additionalHttpHeaders) {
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
        // Each call makes a new wrapper, and setting a client replaces the one set before.
        mWebView.setWebViewClient(new SysWebViewClient(this, client));
    }

    @Override
    public void setWebChromeClient(IWebChromeClient client) {
        mWebView.setWebChromeClient(new SysWebChromeClient(this, client));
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

        // evaluateJavascript exists only from API 19 (KITKAT). Below that level the call returns
        // without running the script, and resultCallback is never invoked.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            return;
        }

        mWebView.evaluateJavascript(script, resultCallback);
    }

    @Override
    public int getCoreType() {
        // This constant identifies the implementation; UCWebviewImpl returns 1 instead.
        return 2;
    }

}
