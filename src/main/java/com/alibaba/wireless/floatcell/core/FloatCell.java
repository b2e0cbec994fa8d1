/*
 * Ties one config, one container and one FloatRootView together for a single float cell. The
 * constructor makes the container through the builder's adapter, or a DefaultCellContainer when
 * none is set, with a handler on the main looper. start hands the root view to the container and
 * lets the container load its content. It then attaches and shows the root, telling the container
 * after each step that happened. dismiss runs only once.
 */
package com.alibaba.wireless.floatcell.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.wireless.floatcell.adapter.ICellContainerAdapter;
import com.alibaba.wireless.floatcell.container.DefaultCellContainer;

/**
 * A view floated over an activity (or over a given parent view): start lays it out and shows it,
 * dismiss takes it away. What it shows comes from its container.
 */
public class FloatCell {
    private final Activity mActivity;
    private final FloatConfig mConfig;
    private final ICellContainer mContainer;
    private final FloatRootView mRootView;
    private ViewGroup mFloatParent;
    private boolean mDismissed;

    private FloatCell(Builder builder) {
        mActivity = builder.activity;
        mConfig = builder.config;
        // Bound to the main looper, so work the container posts runs on the UI thread whichever
        // thread built the cell.
        Handler handler = new Handler(Looper.getMainLooper());
        mContainer = builder.adapter != null ? builder.adapter.onCreate(mActivity, mConfig, handler)
                : new DefaultCellContainer(mConfig, handler);
        mRootView = new FloatRootView(mActivity, mConfig);
        mFloatParent = builder.floatParent;
    }

    public ICellContainer getCellContainer() {
        return mContainer;
    }

    public FloatConfig getFloatConfig() {
        return mConfig;
    }

    public boolean isShowing() {
        return mRootView.isShowing();
    }

    public void start() {
        // A finishing activity gets no cell, and the container is never started.
        if (mActivity.isFinishing()) {
            return;
        }
        if (mFloatParent == null) {
            mFloatParent = (ViewGroup) mActivity.getWindow().getDecorView();
        }
        // Must precede onStart: the container puts its content into this root view there.
        mContainer.setFloatView(mRootView);
        mContainer.onStart(mActivity);
        // onAttached is sent only when attach reports success.
        if (mRootView.attach(mActivity, mFloatParent)) {
            mContainer.onAttached(mFloatParent);
        }
        // Both flags are needed for start to show the cell; otherwise it is attached but not
        // shown.
        if (mConfig.isShowNow() && mConfig.isVisible()) {
            mRootView.show(mActivity, mFloatParent);
            mContainer.onShowed(mFloatParent);
        }
    }

    public void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        // Read before dismissing the root, so onDetached gets the parent the root was in. A root
        // with no parent skips onDetached but still gets onDismiss.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        mRootView.dismiss();
        if (parent != null) {
            mContainer.onDetached(parent);
        }
        mContainer.onDismiss();
    }

    public static class Builder {
        private final Activity activity;
        private final FloatConfig config;
        private ICellContainerAdapter adapter;
        private ViewGroup floatParent;

        public Builder(Activity activity, FloatConfig config) {
            this.activity = activity;
            this.config = config;
        }

        /**
         * A cell showing the page of a float-cell container url (see FloatConfig.fromUrl).
         */
        public Builder(Activity activity, String url) {
            this(activity, FloatConfig.fromUrl(url));
        }

        public Builder setContainerAdapter(ICellContainerAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * Floats the cell over this view instead of the activity's window; the flag says whether
         * the view is the cell's only parent.
         */
        public Builder setFloatParent(ViewGroup parent, boolean onlyParent) {
            // A null parent keeps the earlier one; with none set, start uses the window's decor
            // view.
            if (parent != null) {
                this.floatParent = parent;
            }
            return this;
        }

        public FloatConfig getConfig() {
            return config;
        }

        public FloatCell build() {
            return new FloatCell(this);
        }
    }
}
