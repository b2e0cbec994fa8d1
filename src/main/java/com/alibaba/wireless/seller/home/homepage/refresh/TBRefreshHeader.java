/*
 * Abstract base for pull-to-refresh headers. It defines the RefreshState values and the methods a
 * subclass implements for progress, tips, tip color, animation and state. It also stores the
 * pull-refresh listener for subclasses and relays this view's own animation start and end to an
 * optional Animation.AnimationListener.
 */
package com.alibaba.wireless.seller.home.homepage.refresh;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * 刷新头部的抽象类
 * 
 */

public abstract class TBRefreshHeader extends RelativeLayout {

	public enum RefreshState {
	    NONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, HIDE, ENTER_SECOND_FLOOR
	}

	/**
	 * Protected so subclasses can report state transitions; null until setPullRefreshListener is
	 * called.
	 */
	protected TBSwipeRefreshLayout.OnPullRefreshListener mPullRefreshListener;

    protected Animation.AnimationListener mListener;

	public TBRefreshHeader(Context context) {
		super(context);
	}

	public void setAnimationListener(Animation.AnimationListener listener) {
		this.mListener = listener;
	}

	/**
	 * Forwards to the listener with getAnimation(), which may be null if no view animation is
	 * attached.
	 */
	@Override
	public void onAnimationStart() {
		super.onAnimationStart();
		if (this.mListener != null) {
			this.mListener.onAnimationStart(getAnimation());
		}
	}

	@Override
	public void onAnimationEnd() {
		super.onAnimationEnd();
		if (this.mListener != null) {
			this.mListener.onAnimationEnd(getAnimation());
		}
	}

	public void setPullRefreshListener(TBSwipeRefreshLayout.OnPullRefreshListener refreshListener) {
		this.mPullRefreshListener = refreshListener;
	}
	/**
	 * 设置进度
	 * 
	 * @param percentage
	 */
	public abstract void setProgress(float percentage);

	/**
	 * 下拉刷新头的文字信息
	 * 
	 * @param tips 
     *             0 下拉刷新
     *             1 松开刷新
     *             2 正在刷新
	 */
	public abstract void setRefreshTips(String[] tips);

	/**
	 * 设置刷新头文字的颜色
	 * 
	 * @param color
	 */
	public abstract void setRefreshTipColor(int color);

	public abstract void changeToState(RefreshState state);
	
	public abstract View getRefreshView();
	
	public abstract RefreshState getCurrentState();
	
	/**
	 * 设置下拉刷新的动画
	 * @param refreshAnimaiton
	 */
	public abstract void setRefreshAnimation(String[] refreshAnimaiton);
}
