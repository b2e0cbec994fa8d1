package com.alibaba.wireless.windvane.web;

import android.app.Activity;

import com.uc.webview.export.extension.INetworkDelegate;

import java.lang.ref.WeakReference;

/**
 * The UC core's network delegate of one page (only a UC core uses it): it knows the page, its web
 * view and its screen.
 */
public class AliNetworkDelegate implements INetworkDelegate {
    private final String mWebViewId;
    private final String mUrl;
    private final WeakReference<Activity> mActivity;
    private WeakReference<AliWebView> mWebView;

    public AliNetworkDelegate(String webViewId, String url, Activity activity) {
        mWebViewId = webViewId;
        mUrl = url;
        mActivity = new WeakReference<>(activity);
    }

    public AliNetworkDelegate attach(AliWebView webView) {
        mWebView = new WeakReference<>(webView);
        return this;
    }
}
