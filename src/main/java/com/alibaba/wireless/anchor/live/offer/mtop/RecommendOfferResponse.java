/*
 * Response wrapper exposing its RecommendOfferData payload through a getData override with a
 * narrowed return type.
 */
package com.alibaba.wireless.anchor.live.offer.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class RecommendOfferResponse extends BaseOutDo {
    public RecommendOfferData data;

    @Override
    public RecommendOfferData getData() {
        return data;
    }
}
