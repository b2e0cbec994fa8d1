package com.alibaba.wireless.share.micro.share.marketing.model;

/**
 * One template of the template picker; at most one is selected.
 */
public class TemplateOptionModel {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
