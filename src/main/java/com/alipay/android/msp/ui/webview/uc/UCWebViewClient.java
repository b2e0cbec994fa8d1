/*
 * Bridges com.uc.webview.export navigation, loading and error callbacks to the same IWebViewClient
 * proxy as the system engine, passing the IWebView wrapper instead of the engine view. The proxy
 * still answers interception with android.webkit.WebResourceResponse, so each response is rebuilt
 * as an engine response before it is returned. Decision callbacks try the proxy first and fall
 * back to the base client.
 */
package com.alipay.android.msp.ui.webview.uc;

import android.graphics.Bitmap;
import android.net.http.SslError;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.ui.webview.web.IWebView;
import com.alipay.android.msp.ui.webview.web.IWebViewClient;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

import java.util.HashMap;
import java.util.Map;

class UCWebViewClient extends WebViewClient{

    private IWebView mWebView;

    private IWebViewClient mProxy;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public UCWebViewClient(IWebView webview, IWebViewClient proxy){
        this.mWebView = webview;
        this.mProxy = proxy;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if(mProxy.shouldOverrideUrlLoading(mWebView, url)){
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {

        // The conversion copies only the MIME type, encoding and data stream. Any status, reason
        // or headers on the proxy's response are dropped and replaced by a single Cache-Control:
        // no-cache header. For example, if the proxy returns text/html, UTF-8, a stream and the
        // header X-A: 1, the engine gets text/html, UTF-8, the same stream and headers
        // {Cache-Control: no-cache}.
        WebResourceResponse target = null;

        android.webkit.WebResourceResponse response = mProxy.shouldInterceptRequest(mWebView, new UCWebResourceRequest(webResourceRequest));
        if(response != null){
            target = new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());

            Map<String,String> headers = new HashMap<String,String>();
            headers.put("Cache-Control","no-cache");
            target.setResponseHeaders(headers);
        }

        // A null proxy response leaves target null, so the base client decides.
        if(target == null){
            target = super.shouldInterceptRequest(webView, webResourceRequest);
        }
        return target;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {

        WebResourceResponse target = null;
        // This string-URL overload applies the same conversion and no-cache header as the request
        // overload.
        android.webkit.WebResourceResponse response = mProxy.shouldInterceptRequest(mWebView, url);
        if(response != null){
            target = new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());

            Map<String,String> headers = new HashMap<String,String>();
            headers.put("Cache-Control","no-cache");
            target.setResponseHeaders(headers);
        }

        if(target == null){
            target = super.shouldInterceptRequest(webView, url);
        }
        return target;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mProxy.onReceivedError(mWebView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Base handling runs before the proxy receives the wrapped handler.
        super.onReceivedSslError(view, handler, error);
        mProxy.onReceivedSslError(mWebView, new UCSslErrorHandler(handler), error);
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
