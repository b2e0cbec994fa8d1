/*
 * Holds at most one CommonNavigator, filling its whole area, and forwards the pager's scroll and
 * selection events to it. Setting a new navigator removes the old one's views and has the new one
 * build its tabs. Events that arrive with no navigator set are dropped.
 */
package com.alibaba.wireless.videoclip.widget.indicator;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.CommonNavigator;

/**
 * Holds one navigator (a row of tabs) and passes it the pager's page events.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again returns early, so its tabs are not rebuilt.
        if (mNavigator == navigator) {
            return;
        }
        // Passing null just clears the container.
        removeAllViews();
        mNavigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }
}
