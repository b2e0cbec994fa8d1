package com.alibaba.wireless.anchor.view.page;

import com.alibaba.wireless.anchor.assistant.home.AnchorBottomNavigationInfo;

/**
 * A pager adapter whose pages are described by bottom tabs.
 */
public interface ITabIconPager {

    AnchorBottomNavigationInfo.Tab getTabInfo(int position);
}
