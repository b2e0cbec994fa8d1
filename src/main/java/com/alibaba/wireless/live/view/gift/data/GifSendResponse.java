/*
 * Holds the decoded gift send result; getData overrides the base method to return it typed as
 * GiftSendData.
 */
package com.alibaba.wireless.live.view.gift.data;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the gift send request (mtop.1688.wireless.live.audience.gift.send).
 */
public class GifSendResponse extends BaseOutDo {

    private GiftSendData data;

    public void setData(GiftSendData data) {
        this.data = data;
    }

    @Override
    public GiftSendData getData() {
        return data;
    }
}
