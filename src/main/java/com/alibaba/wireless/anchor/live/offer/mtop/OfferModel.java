package com.alibaba.wireless.anchor.live.offer.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Data of the offer-list call: one page of the live's offers under "model".
 */
public class OfferModel implements IMTOPDataObject {

    private OfferListData model;

    public OfferListData getModel() {
        return model;
    }

    public void setModel(OfferListData model) {
        this.model = model;
    }
}
