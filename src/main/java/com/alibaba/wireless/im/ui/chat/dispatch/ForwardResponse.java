/*
 * Carries a transfer answer: the response body lands in data, and getData narrows the base type to
 * ForwardResponseData.
 */
package com.alibaba.wireless.im.ui.chat.dispatch;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of a conversation transfer.
 */
public class ForwardResponse extends BaseOutDo {

    private ForwardResponseData data;

    @Override
    public ForwardResponseData getData() {
        return data;
    }

    public void setData(ForwardResponseData data) {
        this.data = data;
    }
}
