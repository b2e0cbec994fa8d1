package com.alibaba.wireless.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose layout pass survives an adapter that changed under it: the error is logged
 * instead of crashing the screen.
 */
public class SafeRecyclerView extends RecyclerView {

    public SafeRecyclerView(Context context) {
        super(context);
    }

    public SafeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (IndexOutOfBoundsException e) {
            Log.e("SafeRecyclerView", "layout failed", e);
        }
    }
}
