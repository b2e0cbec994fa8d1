package com.alibaba.wireless.seller.home.homepage.mtop;

import java.io.Serializable;

/**
 * The company a hire invitation comes from: its name, shop link and the link to answer it.
 */
public class HireResult implements Serializable {
    private String companyName;
    private String shopUrl;
    private String callbackUrl;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
