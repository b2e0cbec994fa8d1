package com.alibaba.wireless.seller.home.homepage.component.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Turns the pages of a carousel over like a card: the leaving page turns away about its
 * horizontal axis while the coming one turns in, each shown only for its half of the turn.
 */
public class FlipTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Cancels the pager's own sliding, so the pages turn in place.
        page.setTranslationX(-position * page.getWidth());
        page.setRotationX(position * 180f);
        page.setVisibility(Math.abs(position) <= 0.5f ? View.VISIBLE : View.INVISIBLE);
    }
}
