/*
 * Hosts a web page in a web view fragment, wipes the back history each time a page finishes
 * loading, and lets callers swap the page by URL.
 */
package com.alibaba.wireless.video.shortvideo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.windvane.web.AliWebViewClient;
import com.alibaba.wireless.windvane.web.fragment.LazyAliWindvaneFragment;
import com.uc.webview.export.WebView;

public class PersonalProfileFragment extends LazyAliWindvaneFragment {

    private AliWebViewClient webViewClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webViewClient = new AliWebViewClient(getContext()) {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Clearing history after every finished load leaves only the current page, so back
                // navigation cannot return to an earlier page or to the about:blank placeholder
                // that setUrl loads.
                if (mWebView != null &&
                        !mWebView.startOfHistory()) {
                    mWebView.clearHistory();
                }
            }
        };
        setWebViewClient(webViewClient);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Uses webViewClient, which onCreateView creates, so this must be called after onCreateView;
     * it also clears isDataInitiated and blanks the current view with about:blank.
     */
    public void setUrl(String url) {
        this.url = url;
        webViewClient.setMainFrameUrl(url);
        isDataInitiated = false;
        if (mWebView != null) {
            mWebView.loadUrl("about:blank");
        }
    }
}
