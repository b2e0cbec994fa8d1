/*
 * Plain holder for one tab: the title the pager shows, the type string that picks the tab's page,
 * and a red-dot flag.
 */
package com.alibaba.wireless.privatedomain.moments.tab;

public class TabBean {
    public String title;

    public String type;

    public boolean hasRedDot;

    public TabBean(String title, String type, boolean hasRedDot) {
        this.title = title;
        this.type = type;
        this.hasRedDot = hasRedDot;
    }

    public TabBean() {
    }
}
