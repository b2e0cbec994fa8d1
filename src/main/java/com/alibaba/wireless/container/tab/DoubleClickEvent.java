package com.alibaba.wireless.container.tab;

/**
 * Posted on the default EventBus when the bottom bar's selected tab is tapped again; the tab's
 * pages scroll back to the top or refresh. The tab type is a HomeTabType value ("BAR_WW", ...).
 */
public class DoubleClickEvent {

    private final String tabType;

    public DoubleClickEvent(String tabType) {
        this.tabType = tabType;
    }

    public String getTabType() {
        return tabType;
    }
}
