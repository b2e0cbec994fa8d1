/*
 * Holds only private string fields with paired getters and setters. There is no logic and there
 * are no defaults, so every field that is not set reads as null.
 */
package com.alibaba.wireless.wangwang.mtop;

/**
 * The order a seller's chat page shows on top (chat page data "sellerTopOrder"): shown when show is
 * "true"; status text and colour, an optional action button and the order's link.
 */
public class SellerTopOrder {

    /**
     * The flag is a string, not a boolean: callers compare it as text, and an unset value is null
     * rather than false.
     */
    private String show;
    private String orderId;
    private String title;
    private String orderExtDesc;
    private String imageUrl;
    private String orderStatusDesc;
    /**
     * Colours are kept as raw strings; turning them into colour values is left to the code that
     * draws them.
     */
    private String orderStatusColor;
    /**
     * The button fields are independent strings; nothing here ties them together, so a name can be
     * present without colours or a URL.
     */
    private String buttonName;
    private String buttonTextColor;
    private String buttonBackColor;
    private String buttonUrl;
    private String linkUrl;

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderExtDesc() {
        return orderExtDesc;
    }

    public void setOrderExtDesc(String orderExtDesc) {
        this.orderExtDesc = orderExtDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getOrderStatusColor() {
        return orderStatusColor;
    }

    public void setOrderStatusColor(String orderStatusColor) {
        this.orderStatusColor = orderStatusColor;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public String getButtonBackColor() {
        return buttonBackColor;
    }

    public void setButtonBackColor(String buttonBackColor) {
        this.buttonBackColor = buttonBackColor;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
