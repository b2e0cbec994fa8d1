/*
 * Standalone Serializable event record that keeps app and OS details in its own fields (appKey,
 * appName, appVersion, osName, osVersion, sdkVersion) rather than taking a Context through
 * BaseRequestModel. Alongside them it holds the event data, a liveNumId, a timestamp and an int
 * type, matching the three event fields of EventResultRequestData.
 */
package com.alibaba.security.lrc.manager.upload;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * 上传数据
 */
public class EventResultRequestOldData implements Serializable {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * app唯一标识
     */
    public String appKey;
    /**
     * 包名
     */
    public String appName;
    /**
     * 版本号
     */
    public String appVersion;
    /**
     * 数据信息
     */
    public String data;
    /**
     * 主播userId
     */
    public long liveNumId;
    /**
     * 系统类型
     */
    public String osName;
    /**
     * 系统版本号
     */
    public String osVersion;
    /**
     * sdk版本
     */
    public String sdkVersion;
    /**
     * 时间戳
     */
    public long ts;
    /**
     * 上传类型
     */
    public int type;

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getData() {
        return data;
    }

    /**
     * liveNumId, ts and type are primitives, so unset values read as 0, while the string fields
     * read as null.
     */
    public long getLiveNumId() {
        return liveNumId;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public long getTs() {
        return ts;
    }

    public int getType() {
        return type;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Each setter stores its value as given; none checks for null, empty strings or format.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLiveNumId(long liveNumId) {
        this.liveNumId = liveNumId;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * ts is whatever the caller passes; no clock is read in this class.
     */
    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setType(int type) {
        this.type = type;
    }


}
