package com.alibaba.wireless.im.service.message.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer to sending the seller's card to a buyer.
 */
public class SendCardResponse extends BaseOutDo {

    private CardResultData data;

    @Override
    public CardResultData getData() {
        return data;
    }

    public void setData(CardResultData data) {
        this.data = data;
    }
}
