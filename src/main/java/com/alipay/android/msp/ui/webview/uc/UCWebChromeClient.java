/*
 * Bridges com.uc.webview.export chrome callbacks to the same IWebChromeClient proxy that the
 * system engine uses. It substitutes the IWebView wrapper for the engine's view and wraps prompt
 * results in UCJsPromptResult. Boolean callbacks let the proxy claim the event first; otherwise
 * the engine's default handles it.
 */
package com.alipay.android.msp.ui.webview.uc;

import android.webkit.ConsoleMessage;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.app.ui.webview.web.IWebChromeClient;
import com.alipay.android.msp.ui.webview.web.IWebView;
import com.uc.webview.export.JsPromptResult;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebView;

class UCWebChromeClient extends WebChromeClient{

    private IWebView mWebView;

    private IWebChromeClient mProxy;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public UCWebChromeClient(IWebView webview, IWebChromeClient proxy){
        this.mWebView = webview;
        this.mProxy = proxy;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // This ConsoleMessage is the android.webkit type, so the proxy receives the same class
        // from both engines.
        if(mProxy.onConsoleMessage(consoleMessage)){
            return true;
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // super receives the original engine result, not the wrapper.
        if(mProxy.onJsPrompt(mWebView, url, message, defaultValue, new UCJsPromptResult(result))){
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
