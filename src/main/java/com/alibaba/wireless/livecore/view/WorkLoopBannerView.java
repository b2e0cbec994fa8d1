/*
 * Auto-rotating banner. setData loads LoopBannerBean items into a ViewPager with manual swiping
 * disabled and starts a timer loop: mRunnable sends a MSG_START message every three seconds, and
 * the handler advances one page, wrapping to the first. Animated page changes use a reflected
 * fixed-duration scroller and a custom transformer. cancelAutoScroll and destroy stop the loop by
 * clearing the shared handler's queue.
 */
package com.alibaba.wireless.livecore.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.livecore.dinamicx.assist.CustomPageTransformer;
import com.alibaba.wireless.livecore.dinamicx.assist.CustomSlideViewPager;
import com.alibaba.wireless.livecore.dinamicx.assist.FixedSpeedScroller;
import com.alibaba.wireless.livecore.dinamicx.assist.LoopBannerBean;
import com.alibaba.wireless.livecore.dinamicx.assist.LoopViewPagerAdapter;
import com.alibaba.wireless.seller.R;

import java.lang.reflect.Field;
import java.util.List;

public class WorkLoopBannerView extends FrameLayout{

    /**
     * Delay in milliseconds before the first advance and between every later one.
     */
    private static final int LOOP_INTERVAL = 3 * 1000;
    private static final int MSG_START = 1111;
    private static final int PAGE_LIMIT = 3;
    private static final int INITIAL_INDEX = 0;
    /**
     * Passed to FixedSpeedScroller as its duration.
     */
    private static final int SCROLL_SPEED = 800;

    private CustomSlideViewPager mViewPager;
    private View mRoot;

    private List<LoopBannerBean> mData;

    private LoopViewPagerAdapter mViewPagerAdapter;
    private CustomPageTransformer mPageTransformer;


    public WorkLoopBannerView(Context context) {
        this(context, null);
    }

    public WorkLoopBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WorkLoopBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * A null or empty list is stored but returns before touching the pager, so any earlier pages
     * and a running timer carry on.
     */
    public void setData(List<LoopBannerBean> data){
        this.mData = data;
        if (null == data || data.size() <= 0)
            return;
        mViewPagerAdapter.setData(mData);
        mViewPager.setCanScroll(false); // 禁止手动滑动
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(INITIAL_INDEX);
        mViewPager.setOffscreenPageLimit(PAGE_LIMIT);
        // With true, drawing order is reversed, so earlier pages are drawn on top of later ones.
        mViewPager.setPageTransformer(true,mPageTransformer);
        setViewPagerScrollSpeed();
        // Each setData call posts another mRunnable; the removeCallbacks inside the runnable
        // collapses the duplicates at the first tick.
        setAutoChange();
    }

    private void initLayout(final Context context){
        mRoot = LayoutInflater.from(context).inflate(R.layout.live_loop_banner_view, null);
        mViewPager = (CustomSlideViewPager)mRoot.findViewById(R.id.loop_view);
        mViewPagerAdapter = new LoopViewPagerAdapter(context);
        mPageTransformer = new CustomPageTransformer();
        removeAllViews();
        addView(mRoot);
    }

    private void setAutoChange(){
        mHandler.postDelayed(mRunnable, LOOP_INTERVAL);
    }

    public void cancelAutoScroll(){
        // A null token removes both pending runnables and queued MSG_START messages, which stops
        // the loop until setData runs again.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 定义Handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Advances one page with animation until the last page, then jumps to 0 without
            // animation; with 3 pages the order is 0, 1, 2, 0. The no-argument Handler runs on the
            // looper of the thread that created this view.
            if (msg.what == MSG_START && mViewPager != null && mViewPagerAdapter != null) {
                int position = mViewPager.getCurrentItem();
                int count = mViewPagerAdapter.getCount();
                if (position + 1 < count) {
                    mViewPager.setCurrentItem(position + 1, true);
                } else {
                    mViewPager.setCurrentItem(0, false);
                }
            }
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Pages through a message rather than directly. It then drops any other queued copies
            // of itself and reschedules once, so only one repeat is pending per interval.
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_START;     //改变图片的消息
            mHandler.sendMessage(msg);
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(this, LOOP_INTERVAL);
        }
    };

    /**
     * 反射设置切换速度
     */
    private void setViewPagerScrollSpeed() {
        // Replaces ViewPager's private mScroller with a FixedSpeedScroller so animated page
        // changes take SCROLL_SPEED. If the field cannot be found or set, the exception is
        // swallowed and the default scroller stays.
        try {
            Field viewPagerField = ViewPager.class.getDeclaredField("mScroller");
            viewPagerField.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext(), new AccelerateDecelerateInterpolator());
            scroller.setDuration(SCROLL_SPEED);
            viewPagerField.set(mViewPager, scroller);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
        }
    }

    public void destroy(){
        // Acts only while the pager is still set, so a second call does nothing; pending callbacks
        // are cleared before the handler reference is dropped.
        if (null != mViewPager){
            mViewPager.removeAllViews();
            mViewPager = null;
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

}
