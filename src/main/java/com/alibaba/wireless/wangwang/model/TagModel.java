package com.alibaba.wireless.wangwang.model;

/**
 * One tag of a buyer shown on its conversation row (e.g. "new customer").
 */
public class TagModel {

    private String tagName;
    private String tagColor;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }
}
