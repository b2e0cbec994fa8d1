package com.alibaba.wireless.livecore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the live screen (live content, then a back view). Touches the pager does not take are
 * passed on to the back view.
 */
public class PassEventViewPager extends ViewPager {

    private View mBackView;

    public PassEventViewPager(Context context) {
        super(context);
    }

    public PassEventViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackView(View backView) {
        mBackView = backView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (!handled && mBackView != null) {
            return mBackView.dispatchTouchEvent(ev);
        }
        return handled;
    }
}
