/*
 * Makes its web view lazily in getWebView from the hosting activity, takes the url from the
 * arguments in onCreate, and returns that same view from onCreateView after detaching it from any
 * old parent. Resume and pause are forwarded to the view. onDestroy destroys it and drops the
 * reference. A client given to setWebViewClient before the view exists is kept and applied when
 * the view is made.
 */
package com.alibaba.wireless.windvane.web.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.windvane.web.AliWebView;
import com.uc.webview.export.WebViewClient;

/**
 * A screen part that shows one web page (argument URL) in the app's web view.
 */
public class AliWindvaneFragment extends Fragment {
    public static final String URL = "url";

    protected String url;
    protected AliWebView mWebView;
    protected long createTime;
    private WebViewClient mWebViewClient;

    public static AliWindvaneFragment newInstance(String url) {
        AliWindvaneFragment fragment = new AliWindvaneFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the web view exists and stored on it as its navigation start time, so page
        // timing counts from fragment creation.
        createTime = System.currentTimeMillis();
        Bundle args = getArguments();
        // The url == null check keeps a url already set, for example by a subclass, from being
        // overwritten by the argument.
        if (args != null && url == null) {
            url = args.getString(URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AliWebView webView = getWebView();
        // A view kept across view recreation is still attached to its old container, and a View
        // can have only one parent, so it is removed before being returned.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // getUrl() is null until the view has loaded something, so a view that already shows a
        // page is not reloaded when onCreateView runs again.
        if (url != null && webView.getUrl() == null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /**
     * The page's web view, made on first use and tied to this fragment.
     */
    public AliWebView getWebView() {
        // With no attached activity, no view is made and this returns null.
        if (mWebView == null && getActivity() != null) {
            mWebView = new AliWebView(getActivity());
            mWebView.setIsPop(false);
            mWebView.attachFragment(this);
            mWebView.setTag(AliWebView.WEBVIEW_NAV_START_TIME_TAG, createTime);
            if (mWebViewClient != null) {
                mWebView.setWebViewClient(mWebViewClient);
            }
        }
        return mWebView;
    }

    /**
     * Replaces the page client of the web view (now, or when it is made).
     */
    public void setWebViewClient(WebViewClient client) {
        mWebViewClient = client;
        // A null client is stored but not applied, so the view keeps its current client.
        if (mWebView != null && client != null) {
            mWebView.setWebViewClient(client);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onWebViewResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onWebViewPause();
    }

    public void onWebViewResume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    public void onWebViewPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            // Clearing the field lets a later getWebView call build a new view instead of
            // returning the destroyed one.
            mWebView = null;
        }
    }
}
