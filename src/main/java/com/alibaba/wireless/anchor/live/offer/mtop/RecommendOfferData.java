package com.alibaba.wireless.anchor.live.offer.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Data of the recommend-offer call: whether the offer was recommended.
 */
public class RecommendOfferData implements IMTOPDataObject {
    public boolean model;
}
