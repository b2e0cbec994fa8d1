package com.alibaba.wireless.livecore.alinn.model;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of the demand-offer list calls (by live, in batch).
 */
public class DemandOfferResponse extends BaseOutDo {

    private DemandOfferData data;

    public void setData(DemandOfferData data) {
        this.data = data;
    }

    @Override
    public DemandOfferData getData() {
        return data;
    }
}
