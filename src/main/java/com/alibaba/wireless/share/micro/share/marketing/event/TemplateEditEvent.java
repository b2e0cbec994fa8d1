package com.alibaba.wireless.share.micro.share.marketing.event;

/**
 * Posted when the template editor saves: the edited title, price (max is empty for a single
 * price) and whether the price shows.
 */
public class TemplateEditEvent {

    public final String title;
    public final String minPrice;
    public final String maxPrice;
    public final boolean showPrice;

    public TemplateEditEvent(String title, String minPrice, String maxPrice, boolean showPrice) {
        this.title = title;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.showPrice = showPrice;
    }
}
