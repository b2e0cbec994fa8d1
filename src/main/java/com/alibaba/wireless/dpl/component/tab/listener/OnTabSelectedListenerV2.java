package com.alibaba.wireless.dpl.component.tab.listener;

import com.alibaba.wireless.dpl.component.tab.biz.TabV2;

/**
 * Told when a tab of a DPLTabLayoutV2 is clicked, selected, reselected or unselected.
 */
public interface OnTabSelectedListenerV2 {

    void onTabSelected(TabV2 tab);

    void onTabUnselected(TabV2 tab);

    void onTabReselected(TabV2 tab);

    void onTabClicked(TabV2 tab);
}
