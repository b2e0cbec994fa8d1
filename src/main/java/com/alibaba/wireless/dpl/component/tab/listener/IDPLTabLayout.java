/*
 * Declares the tab operations of a tab layout, with no state or code of its own: creating tabs
 * with or without a name, finding them by index, removing one or all, filling them from a
 * PageAdapter, and selecting by position or by tab.
 */
package com.alibaba.wireless.dpl.component.tab.listener;

import android.view.View;

import com.alibaba.wireless.dpl.component.tab.PageAdapter;
import com.alibaba.wireless.dpl.component.tab.biz.TabV2;
import com.alibaba.wireless.dpl.component.tab.biz.TabViewV2;

/**
 * The tab operations of a DPLTabLayoutV2: making, finding, removing and selecting tabs.
 */
public interface IDPLTabLayout {

    TabV2 newTab();

    TabV2 newTab(String tabName);

    TabV2 getTabAt(int index);

    int getSelectedTabPosition();

    void removeTab(TabV2 tab);

    void removeTabAt(int position);

    void removeAllTabs();

    void setTabsFromPagerAdapter(PageAdapter adapter);

    void setTabsFromPagerAdapter(PageAdapter adapter, int nextDrawableResId);

    View.OnClickListener getTabClickListener();

    TabViewV2 getTabViewByIndex(int index);

    void selectTab(int position);

    void selectTab(TabV2 tab);
}
