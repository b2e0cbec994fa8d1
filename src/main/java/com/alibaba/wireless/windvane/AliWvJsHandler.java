package com.alibaba.wireless.windvane;

import com.alibaba.wireless.windvane.web.AliWebView;
import com.alibaba.wireless.windvane.web.JsHandlerInterface;

import java.lang.ref.WeakReference;

/**
 * The "ali1688" script interface on the system core, bound to its web view until destroyed.
 */
public class AliWvJsHandler implements JsHandlerInterface {
    protected WeakReference<AliWebView> mWebView;

    public AliWvJsHandler(AliWebView webView) {
        mWebView = new WeakReference<>(webView);
    }

    @Override
    public void destroy() {
        mWebView.clear();
    }
}
