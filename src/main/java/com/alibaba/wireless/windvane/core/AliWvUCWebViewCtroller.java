package com.alibaba.wireless.windvane.core;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.windvane.view.WVLoadingView;
import com.alibaba.wireless.windvane.web.AliWebErrorViewV2;
import com.alibaba.wireless.windvane.web.AliWebView;

import java.util.Map;

/**
 * The layout's holder of a page's web view: it makes the app's web view, knows the page url and
 * whether the current gesture is a vertical swipe of the page.
 */
public class AliWvUCWebViewCtroller extends FrameLayout {
    private final AliWebView mWebView;
    private String mUrl;
    private boolean mVerticalSwipe;
    private Map<String, String> mOpenTracingContext;
    private WVLoadingView mLoadingView;
    private AliWebErrorViewV2 mErrorView;

    public AliWvUCWebViewCtroller(Context context) {
        this(context, null);
    }

    public AliWvUCWebViewCtroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new AliWebView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AliWebView getWebview() {
        return mWebView;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void reload() {
        mWebView.reload();
    }

    public void setVerticalSwipe(boolean verticalSwipe) {
        mVerticalSwipe = verticalSwipe;
    }

    /**
     * While the page is swiped vertically and not at its top, the pull-down refresh around it
     * must not take the gesture.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0 && mVerticalSwipe && mWebView.getCoreView().getScrollY() > 0) {
            return true;
        }
        return mWebView.getCoreView().canScrollVertically(direction);
    }

    /**
     * The tracing context of the screen that opens the page.
     */
    public void setOpenTracingContextMap(Map<String, String> map) {
        mOpenTracingContext = map;
    }

    /**
     * With the loading view enabled, a loading view covers the page until hideLoadingView.
     */
    public void setLoadingViewEnabled(boolean enabled) {
        if (enabled && mLoadingView == null) {
            mLoadingView = new WVLoadingView(getContext());
            addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else if (!enabled && mLoadingView != null) {
            removeView(mLoadingView);
            mLoadingView = null;
        }
    }

    public void hideLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public void setProgressBarForbidden(boolean forbidden) {
        mWebView.setForbidProgressBar(forbidden);
    }

    public void configErrorView(String title, String subtitle, boolean showNetDiagnosisEntry) {
        if (mErrorView == null) {
            mErrorView = new AliWebErrorViewV2(getContext());
            mErrorView.setVisibility(View.GONE);
            addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mErrorView.config(title, subtitle, showNetDiagnosisEntry);
    }

    /**
     * Covers the page with the error view (as configured; a plain one if it never was).
     */
    public void showErrorView() {
        if (mErrorView == null) {
            configErrorView(null, null, false);
        }
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.bringToFront();
    }

    /**
     * Loads the page: posted with data when the screen was given form data, else a plain GET.
     */
    public void loadUrl(Intent intent, String url, byte[] data) {
        mUrl = url;
        if (data != null) {
            mWebView.postUrl(url, data);
        } else {
            mWebView.loadUrl(url);
        }
    }

    public void initWebContext() {
        mWebView.initWebContext();
    }

    public void setIsFinishing() {
        mWebView.setIsFinishing();
    }

    public void destroy() {
        mWebView.destroy();
    }
}
