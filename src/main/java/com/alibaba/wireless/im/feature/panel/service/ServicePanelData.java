/*
 * Holds what the service panel shows about a buyer: a success flag, the seller's remark, the
 * buyer's tags and two blocks of customer details.
 */
package com.alibaba.wireless.im.feature.panel.service;

import mtopsdk.mtop.domain.IMTOPDataObject;

import java.util.List;

/**
 * The buyer's profile summary shown in the chat's service panel.
 */
public class ServicePanelData implements IMTOPDataObject {

    /**
     * false when the response leaves it out, so callers should check it before relying on the
     * other fields.
     */
    private boolean success;
    private String remark;
    /**
     * null when the response has no tags, so callers must check it before iterating.
     */
    private List<Tag> tags;
    private CustomerInfo customerInfo;
    private CustomerData customerData;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }
}
