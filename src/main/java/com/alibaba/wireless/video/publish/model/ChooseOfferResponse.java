/*
 * Response wrapper whose data field carries one page of offers; getData narrows the base return
 * type to OfferListResponseData.
 */
package com.alibaba.wireless.video.publish.model;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class ChooseOfferResponse extends BaseOutDo {
    private OfferListResponseData data;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    public OfferListResponseData getData() {
        return data;
    }

    public void setData(OfferListResponseData data) {
        this.data = data;
    }
}
