package com.alibaba.wireless.seller.home.homepage.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The swipe-to-refresh container of the home pages; its refresh header tells the pull listener of
 * each state change.
 */
public class TBSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnPullRefreshListener {
        void onRefreshStateChanged(TBRefreshHeader.RefreshState oldState, TBRefreshHeader.RefreshState newState);
    }

    public TBSwipeRefreshLayout(Context context) {
        super(context);
    }

    public TBSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
