/*
 * Extends the container's page client. onPageStarted stamps the start time, marks the pageStart
 * stage and sets progress to 10; onPageFinished marks pageFinish, fills the bar and reports the
 * time elapsed since that stamp. Load errors go straight to the monitor. The stamp is kept per
 * client instance, so the reported duration counts from the most recent page start this client
 * received.
 */
package com.alibaba.wireless.windvane.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;

import com.alibaba.wireless.windvane.monitor.AliWebMonitor;
import com.uc.webview.export.WebView;

/**
 * The app's page client: it knows the page's main-frame url, records the page's load stages on
 * the web view's page model, tells the web monitor and fills the progress bar.
 */
public class AliWebViewClient extends WVUCWebViewClient {
    private AliWebView mWebView;
    private String mMainFrameUrl;
    private long mStartTime;

    public AliWebViewClient(Context context) {
        super(context);
    }

    public AliWebViewClient(Context context, AliWebView webView) {
        super(context);
        mWebView = webView;
    }

    public void setMainFrameUrl(String url) {
        mMainFrameUrl = url;
    }

    public String getMainFrameUrl() {
        return mMainFrameUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The stamp stays 0 until the first page start, which is why onPageFinished passes
        // mStartTime > 0 as its flag.
        mStartTime = System.currentTimeMillis();
        // Stage marking and progress apply only to the app's own web view; other views still reach
        // the monitor below.
        if (view instanceof AliWebView) {
            ((AliWebView) view).getWebViewContext().getWebViewPageModel().onStage("pageStart", mStartTime);
            ((AliWebView) view).setProgress(10);
        }
        AliWebMonitor.INSTANCE().webviewStartLoad(url, true, String.valueOf(view.hashCode()), false);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        long now = System.currentTimeMillis();
        if (view instanceof AliWebView) {
            ((AliWebView) view).getWebViewContext().getWebViewPageModel().onStage("pageFinish", now);
            ((AliWebView) view).setProgress(100);
        }
        // The main-frame url is whatever setMainFrameUrl last stored, and null if it was never
        // called. Example: start at 1000 ms and finish at 1850 ms reports "850".
        AliWebMonitor.INSTANCE().webviewLoadFinished(mMainFrameUrl, url, mStartTime > 0, String.valueOf(now - mStartTime), false);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The numeric error code is passed to the monitor as text, together with the core's
        // description.
        AliWebMonitor.INSTANCE().webviewLoadFailed(failingUrl, "GET", String.valueOf(errorCode), true, description, false);
    }
}
