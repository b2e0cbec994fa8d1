/*
 * Finds the activity behind one web view and sends the results of screens started for its page
 * back to the listener that asked. startActivityForResult stores the listener under its request
 * code before it starts the screen. onActivityResult then looks that code up, removes it and calls
 * the listener. Both depend on getActivity, which walks the web view's context wrappers.
 */
package com.alibaba.wireless.windvane.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.SparseArray;

import com.alibaba.wireless.windvane.web.AliWebView;

import java.lang.ref.WeakReference;

/**
 * The web context of one web view: its activity, and screens it starts for a result, whose
 * result goes back to the listener that asked.
 */
public class AliWvControl implements AliWvContext {
    private final WeakReference<AliWebView> mWebView;
    /**
     * Listeners are keyed by request code, so a second request with the same code replaces the
     * first listener.
     */
    private final SparseArray<OnActivityResultListener> mListeners = new SparseArray<>();

    public AliWvControl(AliWebView webView) {
        mWebView = new WeakReference<>(webView);
    }

    @Override
    public Activity getActivity() {
        AliWebView webView = mWebView.get();
        Context context = webView == null ? null : webView.getContext();
        // Walks down the base contexts of ContextWrappers, such as a themed wrapper around an
        // activity, until it finds an Activity. A cleared web view or a context that is not a
        // wrapper gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public Context getBaseContext() {
        AliWebView webView = mWebView.get();
        return webView == null ? null : webView.getContext();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, OnActivityResultListener listener) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (listener != null) {
            mListeners.put(requestCode, listener);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnActivityResultListener listener = mListeners.get(requestCode);
        if (listener != null) {
            // The listener is removed before it is called, so each one runs at most once. A result
            // with a code nobody registered is ignored.
            mListeners.remove(requestCode);
            listener.onResult(requestCode, resultCode, data);
        }
    }
}
