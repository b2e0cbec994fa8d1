package com.alibaba.wireless.cyber.v2.request;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of the gateway render entrance (CyberGatewayRequest): data.data is the page protocol.
 */
public class CyberGatewayResponse extends BaseOutDo {
    private CyberGatewayResponseData data;

    @Override
    public CyberGatewayResponseData getData() {
        return data;
    }

    public void setData(CyberGatewayResponseData data) {
        this.data = data;
    }
}
