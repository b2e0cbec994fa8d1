package com.alibaba.wireless.share.model;

import java.io.Serializable;

/**
 * What a share is about, e.g. "offer" for a product share.
 */
public class ShareExtraInfo implements Serializable {
    private String shareContentType;

    public String getShareContentType() {
        return shareContentType;
    }

    public void setShareContentType(String shareContentType) {
        this.shareContentType = shareContentType;
    }
}
