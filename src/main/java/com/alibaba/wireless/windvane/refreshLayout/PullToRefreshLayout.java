package com.alibaba.wireless.windvane.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-down refresh around a page: pulling down at the top of the page (while refresh is enabled)
 * tells the listener to refresh, refreshFinish ends the refresh.
 */
public class PullToRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(PullToRefreshLayout.this);
            }
        });
    }

    public void enableRefresh(boolean enable) {
        setEnabled(enable);
    }

    /**
     * Ends the refresh (the result code is not shown).
     */
    public void refreshFinish(int result) {
        setRefreshing(false);
    }
}
