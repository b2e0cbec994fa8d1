/*
 * MTOP response wrapper for link update, holding a ShareLinkUpdateResponseData through getData and
 * setData.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class ShareLinkUpdateResponse extends BaseOutDo {
    private ShareLinkUpdateResponseData data;

    public ShareLinkUpdateResponseData getData() {
        return data;
    }

    public void setData(ShareLinkUpdateResponseData data) {
        this.data = data;
    }
}
