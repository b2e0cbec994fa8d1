/*
 * Typed MTOP response whose getData returns the single AliLiveSendOfferData set through setData.
 */
package com.alibaba.wireless.anchor.mtop.detail;

import mtopsdk.mtop.domain.BaseOutDo;

public class AliLiveSendOfferResponse extends BaseOutDo {

    private AliLiveSendOfferData data;

    public void setData(AliLiveSendOfferData data) {
        this.data = data;
    }

    @Override
    public AliLiveSendOfferData getData() {
        return data;
    }

}
