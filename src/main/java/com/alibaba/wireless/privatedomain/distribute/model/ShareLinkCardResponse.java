/*
 * MTOP response wrapper for the link card call, holding a ShareLinkCardResponseData through
 * getData and setData.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class ShareLinkCardResponse extends BaseOutDo {
    private ShareLinkCardResponseData data;

    public ShareLinkCardResponseData getData() {
        return data;
    }

    public void setData(ShareLinkCardResponseData data) {
        this.data = data;
    }
}
