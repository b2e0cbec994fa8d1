/*
 * Response wrapper for an offer list; unlike the other wrappers here, its payload is private and
 * is assigned through setData.
 */
package com.alibaba.wireless.anchor.live.offer.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class OfferListResponse extends BaseOutDo {
    private OfferModel data;

    public void setData(OfferModel data) {
        this.data = data;
    }

    @Override
    public OfferModel getData() {
        return data;
    }
}
