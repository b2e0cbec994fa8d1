package com.alibaba.wireless.dpl.component.tab.listener;

import com.alibaba.wireless.dpl.component.tab.biz.Tab;

/**
 * Told when a tab of a DPLTabLayout is clicked, selected, reselected or unselected.
 */
public interface OnTabSelectedListener {

    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);

    void onTabReselected(Tab tab);

    void onTabClicked(Tab tab);
}
