/*
 * Holds one section for DeveloperSettingListAdapter: its title, an optional closeTitle shown while
 * folded, its nested SettingModel rows, and the expanded flag. The adapter reads that flag to
 * choose the layout and flips it on clicks.
 */
package com.alibaba.wireless.seller.developer.bean;

import java.util.List;

public class ItemModel {
    private String title;
    private String closeTitle;
    private List<SettingModel> nestedItems;
    /**
     * Sections start expanded unless a constructor passes false. The first two constructors leave
     * closeTitle null, so the folded header falls back to title.
     */
    private boolean isExpand = true;

    public ItemModel(String title, List<SettingModel> nestedItems) {
        this.title = title;
        this.nestedItems = nestedItems;
    }

    public ItemModel(String title, List<SettingModel> nestedItems, boolean isExpand) {
        this.title = title;
        this.nestedItems = nestedItems;
        this.isExpand = isExpand;
    }

    public ItemModel(String title, String closeTitle, List<SettingModel> nestedItems, boolean isExpand) {
        this.title = title;
        this.closeTitle = closeTitle;
        this.nestedItems = nestedItems;
        this.isExpand = isExpand;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SettingModel> getNestedItems() {
        return nestedItems;
    }

    public void setNestedItems(List<SettingModel> nestedItems) {
        this.nestedItems = nestedItems;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getCloseTitle() {
        return closeTitle;
    }

    public void setCloseTitle(String closeTitle) {
        this.closeTitle = closeTitle;
    }
}
