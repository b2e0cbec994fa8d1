/*
 * Wraps the per-type phrase query response. Both reply fragments cast the network result to this
 * type and read getData.
 */
package com.alibaba.wireless.im.feature.reply.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class SingleQuickPhaseResponse extends BaseOutDo {
    private SingleQuickPhaseResponseData data;

    public SingleQuickPhaseResponseData getData() {
        return this.data;
    }

    public void setData(SingleQuickPhaseResponseData data) {
        this.data = data;
    }
}
