package com.alibaba.wireless.share.micro.share.marketing.model;

/**
 * One value of an SKU field (a colour, a size) on the SKU pages of the share template, shown by its
 * name.
 */
public class SKUTabInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
