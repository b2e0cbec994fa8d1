package com.alibaba.wireless.container.tab;

/**
 * Posted on the EventBus when a bottom tab is tapped twice; tabType names the tab ("BAR_WW" for
 * messages).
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
