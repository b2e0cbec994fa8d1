package com.alibaba.wireless.wangwang.util.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view (com.alibaba.wireless.widget.recyclerview.AliRecyclerView) as the message
 * pages name it; these lists can have pull-to-refresh turned off.
 */
public class AliRecyclerView extends com.alibaba.wireless.widget.recyclerview.AliRecyclerView {

    public AliRecyclerView(Context context) {
        super(context);
    }

    public AliRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView.Adapter getAdapter() {
        return getmRecyclerView().getAdapter();
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return getmRecyclerView().getItemAnimator();
    }

    public void unableRefresh() {
        setOnPullToRefreshListener(null);
    }
}
