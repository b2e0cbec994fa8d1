/*
 * Bridges android.webkit navigation, loading and error callbacks to an IWebViewClient proxy,
 * passing the IWebView wrapper instead of the platform view. Requests and SSL handlers are wrapped
 * in SysWebResourceRequest and SysSslErrorHandler before they reach the proxy. For decision
 * callbacks the proxy answers first, and the base WebViewClient is consulted only if the proxy
 * declines; notification callbacks go only to the proxy.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.ui.webview.web.IWebView;
import com.alipay.android.msp.ui.webview.web.IWebViewClient;

class SysWebViewClient extends WebViewClient {

    private IWebView mWebView;

    private IWebViewClient mProxy;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public SysWebViewClient(IWebView webview,IWebViewClient proxy){
        this.mWebView = webview;
        this.mProxy = proxy;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true from the proxy stops the WebView from loading the URL; false defers to the base
        // client.
        if(mProxy.shouldOverrideUrlLoading(mWebView, url)){
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The proxy already returns a platform WebResourceResponse, so a non-null one is handed
        // back unchanged. Null means the proxy did not intercept, and the base client's answer is
        // used instead; that answer is normally null, which lets the WebView load the resource
        // itself.
        WebResourceResponse response = mProxy.shouldInterceptRequest(mWebView, new SysWebResourceRequest(request));
        if(response == null){
            response = super.shouldInterceptRequest(view, request);
        }
        return response;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // This older string-URL overload keeps the same rule: a non-null proxy response wins, and
        // null falls through to super.
        WebResourceResponse response = mProxy.shouldInterceptRequest(mWebView, url);
        if(response == null){
            response = super.shouldInterceptRequest(webView, url);
        }
        return response;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mProxy.onReceivedError(mWebView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        mProxy.onReceivedHttpError(mWebView, new SysWebResourceRequest(request), errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The base handler runs before the proxy sees the error, and the proxy then gets a wrapper
        // around the same handler object.
        super.onReceivedSslError(view, handler, error);
        mProxy.onReceivedSslError(mWebView, new SysSslErrorHandler(handler), error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mProxy.onPageFinished(mWebView, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mProxy.onPageStarted(mWebView, url, favicon);
    }
}
