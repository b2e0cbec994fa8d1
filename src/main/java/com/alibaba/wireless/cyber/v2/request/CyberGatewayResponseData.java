package com.alibaba.wireless.cyber.v2.request;

import com.alibaba.wireless.cyber.v2.model.Protocol;

/**
 * The data of a CyberGatewayResponse: the rendered page protocol.
 */
public class CyberGatewayResponseData {
    private Protocol data;

    public Protocol getData() {
        return data;
    }

    public void setData(Protocol data) {
        this.data = data;
    }
}
