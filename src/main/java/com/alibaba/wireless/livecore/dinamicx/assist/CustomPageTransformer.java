package com.alibaba.wireless.livecore.dinamicx.assist;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades the pages of a loop banner: the page in front is opaque, a page one width away is clear.
 */
public class CustomPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
