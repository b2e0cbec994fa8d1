/*
 * Rebuilds all its children from the attached adapter whenever the adapter is set or its data
 * changes. setAdapter unlinks a different previous adapter so that adapter stops triggering
 * rebuilds here. It then links the new one and rebuilds at once.
 */
package com.alibaba.wireless.cybertron.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.wireless.roc.component.RocUIComponent;

/**
 * The view of a frame page: its UI components' views stacked in one frame, each filling it, in
 * the page's order (the last on top).
 */
public class FramePageLayout extends FrameLayout {

    private FramePageAdapter mAdapter;

    public FramePageLayout(Context context) {
        super(context);
    }

    public void setAdapter(FramePageAdapter adapter) {
        if (mAdapter != null && mAdapter != adapter) {
            mAdapter.attach(null);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        onDataChanged();
    }

    public FramePageAdapter getAdapter() {
        return mAdapter;
    }

    void onDataChanged() {
        // Every rebuild starts from an empty frame, so a null adapter leaves the frame empty.
        // Components whose view is null are skipped.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (RocUIComponent component : mAdapter.getComponents()) {
            View view = component.getView();
            if (view == null) {
                continue;
            }
            // A view still held by another parent would make addView throw IllegalStateException,
            // so it is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
