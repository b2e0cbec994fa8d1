/*
 * Wraps one AndroidX ViewPager2, added full-size to this frame, and forwards orientation, adapter,
 * current item and page-change registration to it. Callers register this class's own
 * OnPageChangeCallback, which carries only onPageSelected.
 */
package com.alibaba.wireless.videoclip.widget.viewpager2.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The editor's pager of RecyclerView pages: a frame around AndroidX's ViewPager2, which does the
 * paging.
 */
public class ViewPager2 extends FrameLayout {

    /**
     * Reuses the AndroidX constant, so values passed to setOrientation reach the inner pager
     * unchanged.
     */
    public static final int ORIENTATION_VERTICAL = androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL;

    /**
     * Told when the selected page changes.
     */
    public abstract static class OnPageChangeCallback {
        /**
         * Empty by default, so subclasses override only what they need.
         */
        public void onPageSelected(int position) {
        }
    }

    private final androidx.viewpager2.widget.ViewPager2 mPager;

    public ViewPager2(Context context) {
        super(context);
        mPager = new androidx.viewpager2.widget.ViewPager2(context);
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOrientation(int orientation) {
        mPager.setOrientation(orientation);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mPager.setAdapter(adapter);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mPager.setCurrentItem(item, smoothScroll);
    }

    public void registerOnPageChangeCallback(final OnPageChangeCallback callback) {
        // A new AndroidX callback is created on every call and not kept. Registering one callback
        // twice delivers each selection to it twice.
        mPager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                callback.onPageSelected(position);
            }
        });
    }
}
