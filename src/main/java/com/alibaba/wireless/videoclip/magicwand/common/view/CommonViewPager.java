/*
 * A ViewPager whose swiping can be turned on or off at runtime through a single flag, which is
 * read on every touch event.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;

/**
 * 可禁止滑动的ViewPager
 */
public class CommonViewPager extends ViewPager {

    private boolean mIsEnableScroll = true;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CommonViewPager(@NonNull Context context) {
        super(context);
    }

    public CommonViewPager(Context context, boolean isEnableScroll){
        super(context);
        mIsEnableScroll = isEnableScroll;
    }

    public void setEnableScroll(boolean isEnabled){
        mIsEnableScroll = isEnabled;
    }

    public boolean isEnableScroll(){
        return mIsEnableScroll;
    }

    /**
     * When disabled, returning false declines the gesture, so a drag never moves the pages.
     * setCurrentItem is not overridden and still changes pages.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mIsEnableScroll){
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any exception thrown by the superclass while intercepting is logged and treated as not
        // intercepting, which leaves the event to the children.
        try {
            if (mIsEnableScroll){
                return super.onInterceptTouchEvent(ev);
            } else {
                return false;
            }
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
