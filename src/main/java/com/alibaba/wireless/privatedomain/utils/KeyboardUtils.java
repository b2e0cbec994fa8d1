/*
 * Tracks keyboard height per activity with a global-layout listener on the window's decor view.
 * The listener is kept in a static map so it can be removed later. Registering first unregisters
 * any earlier listener for that activity, so each activity has at most one; callers should
 * unregister when done.
 */
package com.alibaba.wireless.privatedomain.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

/**
 * Reports the soft keyboard's height of an activity as it opens and closes: the part of the
 * window that the visible frame leaves out at the bottom.
 */
public class KeyboardUtils {

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> sListeners = new WeakHashMap<>();

    public static void registerKeyboardHeightListener(final Activity activity, final KeyboardHeightListener listener) {
        unregisterKeyboardHeightListener(activity);
        final View decor = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout always reports, since real heights are never below
            // 0.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                // For example, a root height of 2400 and a visible bottom of 1500 give 900; max
                // keeps the result from going negative.
                int height = Math.max(0, decor.getRootView().getHeight() - visible.bottom);
                // Only changes are reported, not every layout pass.
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onKeyboardHeightChanged(height);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        sListeners.put(activity, layoutListener);
    }

    public static void unregisterKeyboardHeightListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = sListeners.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
