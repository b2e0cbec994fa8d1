/*
 * Refresh view that adapts RefreshBaseView's callbacks to a V10HeaderLayout supplied through
 * setHeaderLayout. Each callback reaches the header only when one has been set, so callbacks that
 * arrive earlier are dropped.
 */
package com.alibaba.wireless.seller.home.homepage.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.wireless.widget.loadinglayout.RefreshBaseView;

public class V10RefreshView extends RefreshBaseView {

    /**
     * Set from outside rather than inflated here; null until setHeaderLayout is called.
     */
    private V10HeaderLayout headerLayout;

    public V10RefreshView(Context context) {
        this(context, null);
    }

    public V10RefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public V10RefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Returns the header to NONE, which resets its animation range and tip text.
     */
    @Override
    public void reset() {
        if (headerLayout != null) {
            headerLayout.reset();
        }
    }

    @Override
    public void pullToRefresh() {
        if (headerLayout != null) {
            headerLayout.pullToRefresh();
        }
    }

    @Override
    public void releaseToRefresh() {
        if (headerLayout != null) {
            headerLayout.releaseToRefresh();
        }
    }

    @Override
    public void refreshing() {
        if (headerLayout != null) {
            headerLayout.refreshing();
        }
    }

    @Override
    public void error() {

    }

    @Override
    public void pulling(int pullOffset) {
        if (headerLayout != null) {
            headerLayout.pulling(pullOffset);
        }
    }

    @Override
    public void setPullLabel(String pullLabel) {
        if (headerLayout != null) {
            headerLayout.setPullLabel(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(String refreshingLbabel) {
        if (headerLayout != null) {
            headerLayout.setRefreshingLabel(refreshingLbabel);
        }
    }

    @Override
    public void setReleaseLabel(String releaseLabel) {
        if (headerLayout != null) {
            headerLayout.setReleaseLabel(releaseLabel);
        }
    }

    private void initView() {
    }

    /**
     * Replacing the header only redirects later callbacks; the old header keeps whatever state it
     * last had.
     */
    public void setHeaderLayout(V10HeaderLayout headerLayout) {
        this.headerLayout = headerLayout;
    }
}
