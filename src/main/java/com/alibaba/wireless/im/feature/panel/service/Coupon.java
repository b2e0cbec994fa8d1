/*
 * Holds one service-panel operation as read from a response. type says what kind of operation it
 * is, title and buttonDesc are its texts, and for coupons couponId, couponType and the two fees
 * describe the coupon.
 */
package com.alibaba.wireless.im.feature.panel.service;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One operation offered in the service panel; type "coupon" is a coupon the seller can send (fees in fen).
 */
public class Coupon implements IMTOPDataObject {

    private String type;
    private String title;
    private String buttonDesc;
    private String couponId;
    private String couponType;
    /**
     * Amount taken off, for example 500 is 5 yuan. It is 0 when the response leaves it out.
     */
    private int discountFee;
    /**
     * Order amount the coupon needs. With discountFee 500 and startFee 5000, it takes 5 yuan off
     * orders from 50 yuan.
     */
    private int startFee;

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

    public String getButtonDesc() {
        return buttonDesc;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public int getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(int discountFee) {
        this.discountFee = discountFee;
    }

    public int getStartFee() {
        return startFee;
    }

    public void setStartFee(int startFee) {
        this.startFee = startFee;
    }
}
