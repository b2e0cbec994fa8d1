/*
 * Holds six strings and one boolean with plain getters and setters and no validation. Each string
 * is null and publishInfo is false until its setter runs.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

public class BuyInfoModel {
    /**
     * Every string field is stored and returned exactly as given, with no trimming or defaults.
     */
    private String icon;
    private String identity;
    private String infoImg;
    private String shopPrefer;
    private String address;
    private String shopTag;
    /**
     * A primitive, so unlike the strings it can never be null and starts as false.
     */
    private boolean publishInfo;

    static {
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getInfoImg() {
        return infoImg;
    }

    public void setInfoImg(String infoImg) {
        this.infoImg = infoImg;
    }

    public String getShopPrefer() {
        return shopPrefer;
    }

    public void setShopPrefer(String shopPrefer) {
        this.shopPrefer = shopPrefer;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopTag() {
        return shopTag;
    }

    public void setShopTag(String shopTag) {
        this.shopTag = shopTag;
    }

    public boolean isPublishInfo() {
        return publishInfo;
    }

    public void setPublishInfo(boolean publishInfo) {
        this.publishInfo = publishInfo;
    }
}
