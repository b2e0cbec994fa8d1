/*
 * Serializable bean describing the host app and this SDK: app key, app name and version, the
 * caller tag, and two version strings. ClientInfoGenerate fills every field through the setters,
 * and BaseRequestModel sends the result as JSON inside each request.
 */
package com.alibaba.security.client.smart.core.model.client;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * @desc: 接入APP信息封装
 */
public class AppInfo implements Serializable {

    /**
     * 应用的appKey
     */
    private String appKey;
    /**
     * app名字
     */
    private String appName;
    /**
     * app版本
     */
    private String appVersion;
    /**
     * 接入方
     */
    private String bizSource;
    /**
     * sdk的版本
     */
    private String sdkVersion;
    /**
     * wk的版本
     */
    private String wkVersion;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * Fields start as null, and the setters store values as given with no checks, so any field
     * never set stays null.
     */
    public AppInfo() {

    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getWkVersion() {
        return wkVersion;
    }

    public String getBizSource() {
        return bizSource;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setWkVersion(String wkVersion) {
        this.wkVersion = wkVersion;
    }

    public void setBizSource(String bizSource) {
        this.bizSource = bizSource;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
