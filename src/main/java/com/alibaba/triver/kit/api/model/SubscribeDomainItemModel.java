/*
 * A serializable bean describing one authorization domain: labels, app name and logo, status,
 * access token, valid time, resource items, domain key and two keep-selection flags. It is read
 * and written only through plain getters and setters, with no validation.
 */
package com.alibaba.triver.kit.api.model;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

public class SubscribeDomainItemModel implements Serializable{
    /**
     * tip label
     */
    private String tipLabel;
    /**
     * 授权标题
     */
    private String authTitle;
    /**
     * 授权类目
     */
    private String domainName;
    /**
     * 授权范围 标题
     */
    private String authPermission;
    /**
     * app 名字
     */
    private String appName;
    /**
     * app 图标
     */
    private String appLogo;
    /**
     * 是否显示记住选项
     */
    private boolean showKeepSelection;

    /**
     * 授权状态：授权中／授权到期／等待审核
     */
    private String status;

    /**
     * Its items pair one-to-one with domainKey, as documented there. No getter or setter here
     * enforces that pairing.
     */
    private List<SubscribeResouceItemModel> resourceItems;

    /**
     * accessToken
     */
    private String accessToken;

    /**
     * A string, with no format checked here.
     */
    private String validTime;

    /**
     * 授权类目 key
     * 与resourceItems一一对应
     */
    private String domainKey;

    /**
     * 是否保持授权选项
     */
    private boolean keepSelection;

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    public String getTipLabel() {
        return tipLabel;
    }

    public void setTipLabel(String tipLabel) {
        this.tipLabel = tipLabel;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getAuthTitle() {
        return authTitle;
    }

    public void setAuthTitle(String authTitle) {
        this.authTitle = authTitle;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getAuthPermission() {
        return authPermission;
    }

    public void setAuthPermission(String authPermission) {
        this.authPermission = authPermission;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in the model.
     */
    public List<SubscribeResouceItemModel> getResourceItems() {
        return resourceItems;
    }

    /**
     * Stores the given list by reference and accepts null.
     */
    public void setResourceItems(List<SubscribeResouceItemModel> resourceItems) {
        this.resourceItems = resourceItems;
    }

    public String getDomainKey() {
        return domainKey;
    }

    /**
     * Setting this does not update resourceItems, so keep the two in step when changing either
     * one.
     */
    public void setDomainKey(String domainKey) {
        this.domainKey = domainKey;
    }

    public boolean isKeepSelection() {
        return keepSelection;
    }

    /**
     * Independent of setShowKeepSelection; either flag can be true while the other is false.
     */
    public void setKeepSelection(boolean keepSelection) {
        this.keepSelection = keepSelection;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isShowKeepSelection() {
        return showKeepSelection;
    }

    public void setShowKeepSelection(boolean showKeepSelection) {
        this.showKeepSelection = showKeepSelection;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Takes any string, and no status value is checked here.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
