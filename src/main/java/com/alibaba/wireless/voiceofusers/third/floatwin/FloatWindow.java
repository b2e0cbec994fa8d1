/*
 * The Builder collects a view and a vertical offset. build then adds the view, through the window
 * manager of the application context, as a non-focusable, translucent, wrap-content window
 * anchored at the top end corner. The static sFloatWindow is the shared state: each build first
 * removes the previously built view if it is still attached, then replaces the holder. show and
 * hide only toggle the attached view's visibility and never add or remove it.
 */
package com.alibaba.wireless.voiceofusers.third.floatwin;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * A view floating over the app's pages in its own window; one at a time (get returns the last
 * built). show and hide switch its visibility.
 */
public class FloatWindow {

    private static FloatWindow sFloatWindow;

    private final View mView;

    private FloatWindow(View view) {
        mView = view;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static FloatWindow get() {
        return sFloatWindow;
    }

    public View getView() {
        return mView;
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    public static class Builder {
        private final Context mContext;
        private View mView;
        private int mY;

        Builder(Context context) {
            // Only the application context is stored, so the builder keeps no reference to the
            // calling activity.
            mContext = context.getApplicationContext();
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setY(int y) {
            mY = y;
            return this;
        }

        public void build() {
            // Without a view, build does nothing and any earlier float window stays in place.
            if (mView == null) {
                return;
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.END | Gravity.TOP;
            params.y = mY;
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // getParent is non-null only while the old view is attached, so removeView is skipped
            // for a view that is already gone.
            if (sFloatWindow != null && sFloatWindow.mView.getParent() != null) {
                windowManager.removeView(sFloatWindow.mView);
            }
            windowManager.addView(mView, params);
            sFloatWindow = new FloatWindow(mView);
        }
    }
}
