/*
 * Bridges android.webkit chrome callbacks to an engine-neutral IWebChromeClient proxy. Each
 * callback is forwarded with the IWebView wrapper in place of the platform WebView, and prompt
 * results are wrapped in SysJsPromptResult. When a callback returns a boolean, a true from the
 * proxy means it handled the event; otherwise the platform default runs.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.app.ui.webview.web.IWebChromeClient;
import com.alipay.android.msp.ui.webview.web.IWebView;

class SysWebChromeClient extends WebChromeClient{

    private IWebView mWebView;

    private IWebChromeClient mProxy;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public SysWebChromeClient(IWebView webview, IWebChromeClient proxy){
        this.mWebView = webview;
        this.mProxy = proxy;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The proxy gets the first chance; the base WebChromeClient decides only when the proxy
        // returns false.
        if(mProxy.onConsoleMessage(consoleMessage)){
            return true;
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceId) {
        mProxy.onConsoleMessage(message, lineNumber, sourceId);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The raw result is wrapped so the proxy can confirm or cancel it; super still receives
        // the original result, not the wrapper.
        if(mProxy.onJsPrompt(mWebView, url, message, defaultValue, new SysJsPromptResult(result))){
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mProxy.onProgressChanged(mWebView, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        mProxy.onReceivedTitle(mWebView, title);
    }
}
