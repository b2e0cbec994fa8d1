package com.alibaba.wireless.seller.home.videopage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the short-video tab, one page per video tab; VideoTabLayout follows it.
 */
public class VideoViewPager extends ViewPager {

    public VideoViewPager(Context context) {
        super(context);
    }

    public VideoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
