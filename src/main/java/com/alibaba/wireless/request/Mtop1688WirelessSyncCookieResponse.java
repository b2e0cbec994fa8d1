/*
 * The mtop answer of the sync-cookie call; getData narrows BaseOutDo's return type to the
 * sync-cookie data object.
 */
package com.alibaba.wireless.request;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response wrapper of Mtop1688WirelessSyncCookieRequest.
 */
public class Mtop1688WirelessSyncCookieResponse extends BaseOutDo {

    private Mtop1688WirelessSyncCookieResponseData data;

    @Override
    public Mtop1688WirelessSyncCookieResponseData getData() {
        return data;
    }

    public void setData(Mtop1688WirelessSyncCookieResponseData data) {
        this.data = data;
    }
}
