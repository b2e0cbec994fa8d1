/*
 * Default container of a float cell. On start, a config with a url gets a WebView with a
 * transparent background and JavaScript on, which loads the url and is handed to the float view;
 * with no url nothing is made. The attach, show and detach steps are relayed to the registered
 * life callbacks, and dismiss destroys the web view before telling them. setFloatView must be
 * called before onStart, or the content has no root to go into.
 */
package com.alibaba.wireless.floatcell.container;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.wireless.floatcell.core.FloatConfig;
import com.alibaba.wireless.floatcell.core.ICellContainer;
import com.alibaba.wireless.floatcell.core.IFloatLifeCallBack;
import com.alibaba.wireless.floatcell.core.IFloatView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The container of a float cell. A cell made from a url shows that page in a web view; subclasses
 * put their own view in with addContentViewToRoot.
 */
public class DefaultCellContainer implements ICellContainer {
    protected final FloatConfig mFloatConfig;
    protected final Handler mHandler;
    private IFloatView mFloatView;
    private WebView mWebView;
    /**
     * Copy-on-write, so each relay iterates a snapshot: a callback may add callbacks while being
     * called without breaking the loop.
     */
    private final List<IFloatLifeCallBack> mCallBacks = new CopyOnWriteArrayList<>();

    public DefaultCellContainer(FloatConfig floatConfig, Handler handler) {
        mFloatConfig = floatConfig;
        mHandler = handler;
    }

    @Override
    public void setFloatView(IFloatView floatView) {
        mFloatView = floatView;
    }

    @Override
    public IFloatView getFloatView() {
        return mFloatView;
    }

    @Override
    public void onStart(Activity context) {
        if (!TextUtils.isEmpty(mFloatConfig.getUrl())) {
            mWebView = new WebView(context);
            mWebView.setBackgroundColor(0);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // With a WebViewClient set, links followed in the page load in this view instead of
            // being handed to another app.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.loadUrl(mFloatConfig.getUrl());
            addContentViewToRoot(mWebView);
        }
    }

    /**
     * Puts the content into the cell's root view, filling it.
     */
    protected void addContentViewToRoot(View view) {
        // Without a float view the content is dropped silently, which is why FloatCell sets it
        // before onStart.
        if (mFloatView != null && view != null) {
            mFloatView.loadView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onAttached(ViewGroup floatParent) {
        for (IFloatLifeCallBack callBack : mCallBacks) {
            callBack.onAttached(floatParent);
        }
    }

    @Override
    public void onShowed(ViewGroup floatParent) {
        for (IFloatLifeCallBack callBack : mCallBacks) {
            callBack.onShowed(floatParent);
        }
    }

    @Override
    public void onDetached(ViewGroup floatParent) {
        for (IFloatLifeCallBack callBack : mCallBacks) {
            callBack.onDetached(floatParent);
        }
    }

    @Override
    public void onDismiss() {
        if (mWebView != null) {
            mWebView.destroy();
            // Cleared so getRenderHand returns null afterwards and a second onDismiss does not
            // destroy it again.
            mWebView = null;
        }
        for (IFloatLifeCallBack callBack : mCallBacks) {
            callBack.onDismissed();
        }
    }

    @Override
    public void addContainerLifeCallBack(IFloatLifeCallBack callBack) {
        if (callBack != null) {
            // Duplicates are not filtered: a callback added twice is told twice.
            mCallBacks.add(callBack);
        }
    }

    @Override
    public Object getRenderHand() {
        return mWebView;
    }
}
