/*
 * One day in the week strip; TaskWeekAdapter styles it from status and selected.
 */
package com.alibaba.wireless.anchor.publish.component.level.data;

public class WeekInfoItem {
    public String index;
    public String status;
    public boolean selected;
    public String icon;
    public String indexTitle;
}
