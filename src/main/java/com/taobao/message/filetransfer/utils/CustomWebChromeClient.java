/*
 * Ties a web view's load progress to a progress bar and hides the bar once loading is done.
 */
package com.taobao.message.filetransfer.utils;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows the preview page's load progress in the page's progress bar; the bar hides once the
 * page is loaded.
 */
public class CustomWebChromeClient extends WebChromeClient {

    private final Activity mActivity;
    private final ProgressBar mProgressBar;

    public CustomWebChromeClient(Activity activity, ProgressBar progressBar) {
        mActivity = activity;
        mProgressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // With no bar or activity, or a finishing activity, the bar is left as it is, so nothing
        // touches the views of a closing page.
        if (mProgressBar == null || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // For example, 60 shows the bar at 60 and 100 hides it; a later load that reports less
        // than 100 makes it visible again.
        if (newProgress >= 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(newProgress);
        }
    }
}
