/*
 * Shows the frame mView at the bottom of the parent given to the constructor. The chained setters
 * duration and addCallback are meant to run before show. show attaches the frame, sets mShown,
 * tells each callback and, for a positive duration, posts a timeout on the main looper. The
 * timeout and dismiss both go through dispatchDismiss, which cancels any pending timeout, detaches
 * the view and reports the event code. mShown guards both paths, so a repeated show or dismiss
 * does nothing. The self-typed parameter B lets chained calls return the subclass type.
 */
package com.alibaba.wireless.cybertron.snack;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar shown over the bottom of a page, kept for a duration (-2: until dismissed) and telling its
 * callbacks when it shows, is dismissed (dismiss codes as Material's Snackbar: 2 timeout, 3
 * dismissed by code) or cannot show.
 */
public abstract class CTBaseSnackBar<B extends CTBaseSnackBar<B>> {

    public static final int DISMISS_EVENT_TIMEOUT = 2;
    public static final int DISMISS_EVENT_MANUAL = 3;

    public static final int LENGTH_INDEFINITE = -2;

    public static class BaseCallback<B> {
        public void onShown(B transientBottomBar) {
        }

        public void onDismissed(B transientBottomBar, int event) {
        }

        public void onError(B bar, String code, String errMsg) {
        }

        public void onNoShow(B bar) {
        }
    }

    private final ViewGroup mParent;
    protected final FrameLayout mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final List<BaseCallback<B>> mCallbacks = new ArrayList<>();
    /**
     * Any value of zero or below, not only -2, posts no timeout, so the bar stays until dismiss is
     * called.
     */
    private int mDuration = LENGTH_INDEFINITE;
    private boolean mShown;

    /**
     * This is kept as a field so removeCallbacks can cancel this exact instance.
     */
    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            dispatchDismiss(DISMISS_EVENT_TIMEOUT);
        }
    };

    protected CTBaseSnackBar(ViewGroup parent) {
        mParent = parent;
        mView = new FrameLayout(parent.getContext());
    }

    @SuppressWarnings("unchecked")
    public B duration(int duration) {
        mDuration = duration;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B addCallback(BaseCallback<B> callback) {
        if (callback != null) {
            mCallbacks.add(callback);
        }
        return (B) this;
    }

    public View getView() {
        return mView;
    }

    public boolean isShown() {
        return mShown;
    }

    public void show() {
        if (mShown) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mParent.addView(mView, params);
        mShown = true;
        // The loop walks a copy, so a callback that adds a callback during dispatch cannot cause a
        // ConcurrentModificationException.
        for (BaseCallback<B> callback : new ArrayList<>(mCallbacks)) {
            callback.onShown(self());
        }
        // For example, duration(3000) dismisses with code 2 after three seconds unless dismiss
        // runs first.
        if (mDuration > 0) {
            mHandler.postDelayed(mTimeout, mDuration);
        }
    }

    public void dismiss() {
        dispatchDismiss(DISMISS_EVENT_MANUAL);
    }

    protected void dispatchDismiss(int event) {
        if (!mShown) {
            return;
        }
        // The cancel is needed because a manual dismiss can come before the timer fires. Without
        // it, that stale timeout could dismiss a later showing early.
        mHandler.removeCallbacks(mTimeout);
        mParent.removeView(mView);
        mShown = false;
        for (BaseCallback<B> callback : new ArrayList<>(mCallbacks)) {
            callback.onDismissed(self(), event);
        }
    }

    @SuppressWarnings("unchecked")
    protected B self() {
        return (B) this;
    }
}
