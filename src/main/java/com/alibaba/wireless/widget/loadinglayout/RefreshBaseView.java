/*
 * Abstract FrameLayout base for pull-to-refresh headers and load-more footers. Subclasses must
 * implement the pull, refresh, error, reset and label callbacks. The load-more hooks are optional:
 * they default to doing nothing, and getEnableScrollHeight defaults to 0.
 */
package com.alibaba.wireless.widget.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 下拉刷新头布局
 * 下拉刷新组件上拉加载更多尾布局
 *
 */
public abstract class RefreshBaseView extends FrameLayout {

    /**
     * 下拉实现
     *
     */
    public RefreshBaseView(Context context) {
        super(context);
    }

    public RefreshBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 拉动中的距离变化
     * 释放后才触发刷新
     *
     * @param DragedHeight 拉动距离
     */
    public abstract void pulling(int DragedHeight);

    /**
     * 释放后触发刷新
     */
    public abstract void releaseToRefresh();

    /**
     * 刷新中
     */
    public abstract void refreshing();

    /**
     * 刷新结束后回到下拉刷新状态
     */
    public abstract void pullToRefresh();

    /**
     * 错误状态
     */
    public abstract void error();

    /**
     * 回到初始状态
     */
    public abstract void reset();

    /**
     * 下拉阶段文案
     */
    public abstract void setPullLabel(String pullLabel);

    /**
     * 刷新阶段提示
     */
    public abstract void setRefreshingLabel(String refreshingLabel);

    /**
     * 释放刷新文案
     */
    public abstract void setReleaseLabel(String releaseLabel);


    /*------------上拉加载更多---------------*/

    public int getEnableScrollHeight() {
        // Subclasses that need a scroll threshold override this; by default no extra height is
        // reported.
        return 0;
    }

    /**
     * The load-more hooks from here on are empty, so header subclasses can skip them.
     */
    public void setSubHeaderText(CharSequence message) {

    }

    public void setNoMoreLabel(String NoMoreLabel) {

    }


    public void setErrorLabel(String errorLabel) {

    }

    public void noMore() {

    }

    /**
     * The default ignores the listener, so error retry does nothing unless a subclass stores and
     * uses it.
     */
    public void setOnErrorRetry(OnErrorRetryListener onErrorRetry){

    }
}
