package com.alibaba.wireless.share.micro.share.marketing.model;

import java.io.Serializable;

/**
 * An offer's share template as the template editor and preview read it: title, two description
 * lines, the suggested price (one price, or a range when it is a section price) and whether the
 * price shows.
 */
public class TemplateModel implements Serializable {

    private String title;
    private String desc1;
    private String desc2;
    private String suggestMinPrice;
    private String suggestMaxPrice;
    private boolean section;
    private boolean showPrice = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public String getSuggestMinPrice() {
        return suggestMinPrice;
    }

    public void setSuggestMinPrice(String suggestMinPrice) {
        this.suggestMinPrice = suggestMinPrice;
    }

    public String getSuggestMaxPrice() {
        return suggestMaxPrice;
    }

    public void setSuggestMaxPrice(String suggestMaxPrice) {
        this.suggestMaxPrice = suggestMaxPrice;
    }

    /** A section price is a range (min to max). */
    public boolean isSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }
}
