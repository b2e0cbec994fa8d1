// Stand-in for the UI kit's looping pager: an androidx ViewPager (its page change listener type is
// ViewPager's).
package com.taobao.uikit.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
