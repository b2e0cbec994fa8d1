/*
 * The mtop answer of the clear-cookie call; getData narrows BaseOutDo's return type to the
 * clear-cookie data object.
 */
package com.alibaba.wireless.request;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response wrapper of Mtop1688WirelessClearCookieRequest.
 */
public class Mtop1688WirelessClearCookieResponse extends BaseOutDo {

    private Mtop1688WirelessClearCookieResponseData data;

    @Override
    public Mtop1688WirelessClearCookieResponseData getData() {
        return data;
    }

    public void setData(Mtop1688WirelessClearCookieResponseData data) {
        this.data = data;
    }
}
