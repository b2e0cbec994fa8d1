/*
 * Response envelope whose getData narrows the base return type to the package bean; it is null
 * when no data was set.
 */
package com.alibaba.wireless.flowgateway.download;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of FlowGateInfoRequest.
 */
public class FlowGateInfoResponse extends BaseOutDo {
    private FlowGateInfoReponseData data;

    @Override
    public FlowGateInfoReponseData getData() {
        return data;
    }

    public void setData(FlowGateInfoReponseData data) {
        this.data = data;
    }
}
