package com.alibaba.wireless.live.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the banner pages as cards: the page in front at full size, its neighbours shrunk down to
 * minScale.
 */
public class CardTransformer implements ViewPager.PageTransformer {

    private final float mMinScale;

    public CardTransformer(float minScale) {
        this.mMinScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(mMinScale, 1f - Math.abs(position) * (1f - mMinScale));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
