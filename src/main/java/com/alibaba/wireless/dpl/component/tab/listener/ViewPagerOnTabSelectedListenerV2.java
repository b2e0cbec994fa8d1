/*
 * Moves a ViewPager2 to the page whose index is the selected tab's position; unselect, reselect
 * and click do nothing.
 */
package com.alibaba.wireless.dpl.component.tab.listener;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.dpl.component.tab.biz.TabV2;

/**
 * Shows the page of the tab that gets selected.
 */
public class ViewPagerOnTabSelectedListenerV2 implements OnTabSelectedListenerV2 {

    private final ViewPager2 mViewPager;

    public ViewPagerOnTabSelectedListenerV2(ViewPager2 viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabV2 tab) {
        // Leaves the pager alone when it already shows that page, so a selection that came from
        // the pager's own page change does not set the item again.
        if (mViewPager.getCurrentItem() != tab.getPosition()) {
            mViewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabV2 tab) {
    }

    @Override
    public void onTabReselected(TabV2 tab) {
    }

    @Override
    public void onTabClicked(TabV2 tab) {
    }
}
