/*
 * MTOP response wrapper for link creation, holding a ShareLinkCreateResponseData through getData
 * and setData.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class ShareLinkCreateResponse extends BaseOutDo {
    private ShareLinkCreateResponseData data;

    public ShareLinkCreateResponseData getData() {
        return data;
    }

    public void setData(ShareLinkCreateResponseData data) {
        this.data = data;
    }
}
