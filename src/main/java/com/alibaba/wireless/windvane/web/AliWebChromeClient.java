package com.alibaba.wireless.windvane.web;

import android.content.Context;

import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebView;

/**
 * The app's chrome client: page load progress goes to the web view's progress bar.
 */
public class AliWebChromeClient extends WebChromeClient {
    protected final Context mContext;

    public AliWebChromeClient(Context context) {
        mContext = context;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (view instanceof AliWebView) {
            ((AliWebView) view).setProgress(newProgress);
        }
    }
}
