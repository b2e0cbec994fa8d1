/*
 * Moves a ViewPager2 to a page over a set time by a fake drag that a ValueAnimator drives; the
 * animator's listener begins and ends the drag around the value updates.
 */
package com.alibaba.wireless.seller.home.homepage.component.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Moves a ViewPager2 to another page over a given time (slower than its own smooth scroll) by
 * dragging it there.
 */
public class ViewPager2SlowScrollHelper {

    private final ViewPager2 mPager;
    private final long mDuration;

    public ViewPager2SlowScrollHelper(ViewPager2 pager, long duration) {
        mPager = pager;
        mDuration = duration;
    }

    public void setCurrentItem(int item) {
        // One pager width per page: from page 0 to 2 on a 1080-pixel pager this gives 2160, and
        // going back gives a negative value.
        int distance = (item - mPager.getCurrentItem()) * mPager.getWidth();
        if (distance == 0 || mPager.isFakeDragging()) {
            mPager.setCurrentItem(item, false);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(mDuration);
        // An array, so the lambda can keep the pixels dragged so far; each update drags only the
        // step since the last one.
        final int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // The offset is negated because a positive fake drag pulls toward earlier pages.
            mPager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mPager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mPager.endFakeDrag();
            }
        });
        animator.start();
    }
}
