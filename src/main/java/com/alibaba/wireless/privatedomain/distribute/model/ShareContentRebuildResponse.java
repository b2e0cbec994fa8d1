/*
 * MTOP response wrapper for the share content rebuild call, holding a
 * ShareContentRebuildResponseData that is read through getData and written through setData.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class ShareContentRebuildResponse extends BaseOutDo {
    private ShareContentRebuildResponseData data;

    public ShareContentRebuildResponseData getData() {
        return data;
    }

    public void setData(ShareContentRebuildResponseData data) {
        this.data = data;
    }
}
