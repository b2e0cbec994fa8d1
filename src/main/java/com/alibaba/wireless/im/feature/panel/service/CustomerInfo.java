/*
 * Holds the shop-level view of one customer for the service panel. customerType picks which fields
 * of the nested Result the panel shows: "loyal" uses the 30-day and 365-day pay amount and count
 * plus noPayDayCount, "potential" uses favor, purchaseOrder and attentionNew, and any other value
 * uses visitTimes and rever. operate carries the coupon offers, and the panel takes the first one
 * typed "coupon". Every value is a string shown as-is, so nothing is parsed or summed here.
 */
package com.alibaba.wireless.im.feature.panel.service;

import java.io.Serializable;
import java.util.List;

public class CustomerInfo {

    /**
     * Plain string holder; ServicePanelView.initShopPurchaseInfo reads a different subset of these
     * fields for each customerType.
     */
    public static class Result implements Serializable {
        String payAmount30D;
        String payCount30D;
        String payAmount365D;
        String payCount365D;
        String payOrderCount30d;
        String payAmount30dFriendly;
        /**
         * The panel shows noPayDayCount, not this field, as the days-without-purchase value.
         */
        String noPayDayCnt;
        String noPayDayCount;
        String favor;
        String purchaseOrder;
        String rever;
        String visitTimes;

        public String getPayAmount30D() {
            return payAmount30D;
        }

        public void setPayAmount30D(String payAmount30D) {
            this.payAmount30D = payAmount30D;
        }

        public String getPayCount30D() {
            return payCount30D;
        }

        public void setPayCount30D(String payCount30D) {
            this.payCount30D = payCount30D;
        }

        public String getPayAmount365D() {
            return payAmount365D;
        }

        public void setPayAmount365D(String payAmount365D) {
            this.payAmount365D = payAmount365D;
        }

        public String getPayCount365D() {
            return payCount365D;
        }

        public void setPayCount365D(String payCount365D) {
            this.payCount365D = payCount365D;
        }

        public String getPayAmount30dFriendly() {
            return payAmount30dFriendly;
        }

        public void setPayAmount30dFriendly(String payAmount30dFriendly) {
            this.payAmount30dFriendly = payAmount30dFriendly;
        }

        public String getPayOrderCount30d() {
            return payOrderCount30d;
        }

        public void setPayOrderCount30d(String payOrderCount30d) {
            this.payOrderCount30d = payOrderCount30d;
        }

        public String getNoPayDayCnt() {
            return noPayDayCnt;
        }

        public void setNoPayDayCnt(String noPayDayCnt) {
            this.noPayDayCnt = noPayDayCnt;
        }

        public String getNoPayDayCount() {
            return noPayDayCount;
        }

        public void setNoPayDayCount(String noPayDayCount) {
            this.noPayDayCount = noPayDayCount;
        }

        public String getFavor() {
            return favor;
        }

        public void setFavor(String favor) {
            this.favor = favor;
        }

        public String getPurchaseOrder() {
            return purchaseOrder;
        }

        public void setPurchaseOrder(String purchaseOrder) {
            this.purchaseOrder = purchaseOrder;
        }

        public String getRever() {
            return rever;
        }

        public void setRever(String rever) {
            this.rever = rever;
        }

        public String getVisitTimes() {
            return visitTimes;
        }

        public void setVisitTimes(String visitTimes) {
            this.visitTimes = visitTimes;
        }
    }

    /**
     * Not read by the panel code shown here.
     */
    String gradeName;
    /**
     * Compared with "loyal" and "potential" by exact, case-sensitive equals; null or any other
     * value falls to the visit-count layout.
     */
    String customerType;
    Result data;
    /**
     * Rendered as 是 or 否, and only when customerType is "potential".
     */
    boolean attentionNew;
    /**
     * May be null or empty, in which case the panel hides its coupon block.
     */
    List<Coupon> operate;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    public boolean isAttentionNew() {
        return attentionNew;
    }

    public void setAttentionNew(boolean attentionNew) {
        this.attentionNew = attentionNew;
    }

    public List<Coupon> getOperate() {
        return operate;
    }

    public void setOperate(List<Coupon> operate) {
        this.operate = operate;
    }
}
