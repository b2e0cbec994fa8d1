package com.alibaba.wireless.roc.model;

/**
 * A JS bundle a Weex page depends on: its CDN url (also its key in the bundle caches) and the
 * bundle text once it was found in a local cache.
 */
public class CombineDependDO {
    private String cdnurl;
    private String localTempJsbundle;

    public String getCdnurl() {
        return cdnurl;
    }

    public void setCdnurl(String cdnurl) {
        this.cdnurl = cdnurl;
    }

    public String getLocalTempJsbundle() {
        return localTempJsbundle;
    }

    public void setLocalTempJsbundle(String localTempJsbundle) {
        this.localTempJsbundle = localTempJsbundle;
    }
}
