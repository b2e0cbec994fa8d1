/*
 * Serializable holder that pairs a content string with an SDK version string; both fields are read
 * and written only through their getters and setters, and each stays null until it is set.
 */
package com.alibaba.security.client.smart.core.track.model;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class HttpEasyTrackModel implements Serializable {

    private String contentData;

    private String sdkVersion;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public HttpEasyTrackModel() {

    }

    public String getContentData() {
        return contentData;
    }

    public void setContentData(String contentData) {
        this.contentData = contentData;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
