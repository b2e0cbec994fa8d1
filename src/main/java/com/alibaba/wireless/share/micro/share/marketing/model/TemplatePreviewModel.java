package com.alibaba.wireless.share.micro.share.marketing.model;

import java.util.List;

/**
 * What a share template preview is drawn from, sent to the preview as JSON: the template type,
 * the offer's title, two description lines, its price (min and max) and whether the price shows,
 * and the pictures.
 */
public class TemplatePreviewModel {
    private String type;
    private String title;
    private String desc1;
    private String desc2;
    private boolean showPrice;
    private String minPrice;
    private String maxPrice;
    private List<String> imgUrls;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }
}
