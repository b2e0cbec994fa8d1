/*
 * Response envelope for a single offer: unlike DemandOfferResponse, its getData returns one
 * DemandOfferInfoData record, not the DemandOfferData list wrapper.
 */
package com.alibaba.wireless.livecore.alinn.model;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of the demand-offer call for one offer.
 */
public class DemandOfferInfoResponse extends BaseOutDo {

    private DemandOfferData.DemandOfferInfoData data;

    public void setData(DemandOfferData.DemandOfferInfoData data) {
        this.data = data;
    }

    @Override
    public DemandOfferData.DemandOfferInfoData getData() {
        return data;
    }
}
