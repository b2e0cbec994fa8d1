/*
 * Stand-in for the OSS object storage SDK: the metadata an object is stored with.
 */
package com.alibaba.sdk.android.oss.model;

public class ObjectMetadata {

    private String contentType;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
