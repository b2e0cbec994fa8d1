package com.alibaba.wireless.roc.model;

/**
 * An Rx JS bundle: the url it is kept under and its text.
 */
public class ComponentRxDO {
    private String url;
    private String jsBundle;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJsBundle() {
        return jsBundle;
    }

    public void setJsBundle(String jsBundle) {
        this.jsBundle = jsBundle;
    }
}
