package com.alibaba.wireless.dpl.component.tab.listener;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayoutV2;

/**
 * Keeps a DPLTabLayoutV2 in step with its pager: the indicator follows the scroll, and the page
 * that settles selects its tab.
 */
public class DPLTabLayoutOnPageChangeListenerV2 extends ViewPager2.OnPageChangeCallback {

    private final DPLTabLayoutV2 mTabLayout;
    private int mScrollState = ViewPager2.SCROLL_STATE_IDLE;
    private int mPreviousScrollState = ViewPager2.SCROLL_STATE_IDLE;

    public DPLTabLayoutOnPageChangeListenerV2(DPLTabLayoutV2 tabLayout) {
        mTabLayout = tabLayout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mPreviousScrollState = mScrollState;
        mScrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A settle that did not start from a drag comes from a tab click, whose indicator the tab
        // layout animates itself.
        if (mScrollState != ViewPager2.SCROLL_STATE_SETTLING || mPreviousScrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
            mTabLayout.setScrollPosition(position, positionOffset, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mTabLayout.getSelectedTabPosition() != position && position < mTabLayout.getTabCount()) {
            mTabLayout.selectTab(mTabLayout.getTabAt(position));
        }
    }
}
