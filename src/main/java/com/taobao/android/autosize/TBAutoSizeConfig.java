/*
 * Process-wide registry that turns an activity's decor-view layout changes into window-size events
 * for its listeners. Registering wraps each listener in a layout listener stored in a per-activity
 * map, so unregistering can find and detach that same wrapper. The outer map holds activities
 * weakly, so an activity's entry can go once it is collected. Both methods synchronize on the
 * single instance.
 */
package com.taobao.android.autosize;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the window-change listeners of activities. A listener hears of each change of its
 * activity's window size after the first layout.
 */
public class TBAutoSizeConfig {

    private static final TBAutoSizeConfig sInstance = new TBAutoSizeConfig();

    /**
     * Maps each activity to its listeners and their layout wrappers; the inner map keeps a
     * listener from being attached twice to one activity.
     */
    private final Map<Activity, Map<OnWindowChangedListener, View.OnLayoutChangeListener>> mListeners = new WeakHashMap<>();

    public static TBAutoSizeConfig getInstance() {
        return sInstance;
    }

    public synchronized void registerWindowChangedListener(Activity activity, final OnWindowChangedListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        Map<OnWindowChangedListener, View.OnLayoutChangeListener> ofActivity = mListeners.get(activity);
        if (ofActivity == null) {
            ofActivity = new HashMap<>();
            mListeners.put(activity, ofActivity);
        }
        if (ofActivity.containsKey(listener)) {
            return;
        }
        View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = right - left;
                int height = bottom - top;
                int oldWidth = oldRight - oldLeft;
                int oldHeight = oldBottom - oldTop;
                // The first layout gives the window its size; that is no change.
                if ((oldWidth == 0 && oldHeight == 0) || (width == oldWidth && height == oldHeight)) {
                    return;
                }
                // For example, a rotation from 1080x2340 to 2340x1080 reports width 2340 and
                // height 1080, while a relayout at the same size reports nothing.
                listener.onWindowChanged(new WindowChangedConfig(WindowChangedConfig.REASON_SIZE_CHANGED, width, height));
            }
        };
        ofActivity.put(listener, layoutListener);
        activity.getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
    }

    public synchronized void unregisterWindowChangedListener(Activity activity, OnWindowChangedListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        Map<OnWindowChangedListener, View.OnLayoutChangeListener> ofActivity = mListeners.get(activity);
        if (ofActivity == null) {
            return;
        }
        View.OnLayoutChangeListener layoutListener = ofActivity.remove(listener);
        if (layoutListener != null) {
            // The view only knows the wrapper, so without the stored one the listener could not be
            // detached.
            activity.getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
        }
    }
}
