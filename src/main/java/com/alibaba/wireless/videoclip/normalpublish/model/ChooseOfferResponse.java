/*
 * Response wrapper for the offer list request, whose data field holds one page of offers as
 * OfferListResponseData.
 */
package com.alibaba.wireless.videoclip.normalpublish.model;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class ChooseOfferResponse extends BaseOutDo {
    private OfferListResponseData data;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public OfferListResponseData getData() {
        return data;
    }

    public void setData(OfferListResponseData data) {
        this.data = data;
    }
}
