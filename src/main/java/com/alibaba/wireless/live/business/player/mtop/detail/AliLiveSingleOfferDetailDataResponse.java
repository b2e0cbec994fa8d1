/*
 * Holds the parsed single-offer room answer; getData overrides the base accessor so callers
 * receive the room itself as an AliLiveSingleOfferDetailData.
 */
package com.alibaba.wireless.live.business.player.mtop.detail;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of the single-offer room call (mtop.alibaba.wireless.live.audience.singleOfferLiveRoom).
 */
public class AliLiveSingleOfferDetailDataResponse extends BaseOutDo {

    private AliLiveSingleOfferDetailData data;

    public void setData(AliLiveSingleOfferDetailData data) {
        this.data = data;
    }

    @Override
    public AliLiveSingleOfferDetailData getData() {
        return data;
    }
}
