package com.alibaba.wireless.im.service.message.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer to an edit of the seller's card.
 */
public class EditCardResponse extends BaseOutDo {

    private CardResultData data;

    @Override
    public CardResultData getData() {
        return data;
    }

    public void setData(CardResultData data) {
        this.data = data;
    }
}
