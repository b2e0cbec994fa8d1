/*
 * Customer panel model: a grade name, a customer type, a Result of payment and visit figures, a
 * follow-button flag and a list of Coupon operations. It holds values only, with plain accessors
 * and no checks or arithmetic. As in the sibling profile model, only the nested Result implements
 * Serializable.
 */
package com.alibaba.wireless.im.service.panel;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

public class CustomerInfo {
    // 购买力等级
    String gradeName;
    // 采购规模【含义和customerType一致】
    String customerType;
    // x天未支付:0、x支付金额30d:1、x支付笔数30d:2、x支付金额(365d):3、x支付笔数(365d):4
    Result data;
    // “加入关注”展示标志
    boolean attentionNew;
    //操作权限
    List<Coupon> operate;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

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
        // false when not set, so the follow button flag defaults to off.
        return attentionNew;
    }

    public void setAttentionNew(boolean attentionNew) {
        this.attentionNew = attentionNew;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show up in this
     * object; null until set.
     */
    public List<Coupon> getOperate() {
        return operate;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setOperate(List<Coupon> operate) {
        this.operate = operate;
    }

    public static class Result implements Serializable{

        /**
         * The 30-day and 365-day figures are Strings, so number formatting and parsing are left to
         * whoever reads them.
         */
        String payAmount30D;
        String payCount30D;
        String payAmount365D;
        String payCount365D;
        /**
         * Separate from payAmount30D; nothing here derives one from the other, so each must be set
         * on its own.
         */
        String payAmount30dFriendly;
        /**
         * Also independent of payCount30D; both can hold different values.
         */
        String payOrderCount30d;
        /**
         * noPayDayCnt and noPayDayCount are distinct fields with their own accessors; setting one
         * leaves the other untouched.
         */
        String noPayDayCnt;
        String noPayDayCount;
        /**
         * favor, purchaseOrder, rever and visitTimes are plain text values with no defaults beyond
         * null.
         */
        String favor;
        String purchaseOrder;
        String rever;
        String visitTimes;

        static {
            Dog.watch(135, "com.alibaba.wireless:divine_ww");
        }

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
}
