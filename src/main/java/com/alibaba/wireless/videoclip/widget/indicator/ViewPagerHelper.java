/*
 * Connects a pager to a MagicIndicator by forwarding the pager's scroll and selection events
 * through a page change listener; scroll state changes are ignored.
 */
package com.alibaba.wireless.videoclip.widget.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Binds a MagicIndicator to a ViewPager: page events of the pager move the indicator's tabs.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener only hears later changes, so the current page is pushed once now. The
        // indicator needs its navigator set before this, or the call is dropped.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
