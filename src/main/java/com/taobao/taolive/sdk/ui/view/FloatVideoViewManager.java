package com.taobao.taolive.sdk.ui.view;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * One floating video window at a time: the first page that asks holds it until it removes itself
 * (or finishes); meanwhile no other page may show one.
 */
public class FloatVideoViewManager {

    private static final FloatVideoViewManager sInstance = new FloatVideoViewManager();

    private WeakReference<Context> mHolder;

    public static FloatVideoViewManager getInstance() {
        return sInstance;
    }

    public synchronized boolean allowShow(Context context) {
        if (context == null) {
            return false;
        }
        Context holder = mHolder != null ? mHolder.get() : null;
        if (holder == null || holder == context
                || (holder instanceof Activity && ((Activity) holder).isFinishing())) {
            mHolder = new WeakReference<>(context);
            return true;
        }
        return false;
    }

    public synchronized void remove(Context context) {
        if (mHolder != null && mHolder.get() == context) {
            mHolder = null;
        }
    }
}
