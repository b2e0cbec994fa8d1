/*
 * Gates the pager's touch handling on one flag. While the flag is off, both touch methods return
 * false before ViewPager sees the event, so no drag can start, yet setCurrentItem still moves
 * pages.
 */
package com.alibaba.wireless.livecore.dinamicx.assist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping by hand can be switched off; pages still change from code.
 */
public class CustomSlideViewPager extends ViewPager {

    private boolean mCanScroll = true;

    public CustomSlideViewPager(Context context) {
        super(context);
    }

    public CustomSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.mCanScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits: with mCanScroll false, super is never called, so the pager
        // neither steals touches from its children nor tracks a swipe.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}
