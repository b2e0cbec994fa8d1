package com.alibaba.wireless.bottomsheet.core;

/**
 * What a bottom sheet shows: the content type ("h5", "weex2.0", ...) and the content's url.
 */
public class BottomSheetConfig {
    private String contentType;
    private String contentUrl;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
