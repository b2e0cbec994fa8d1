/*
 * Mtop response whose getData override returns the FastAddOfferData payload stored through
 * setData.
 */
package com.alibaba.wireless.anchor.assistant.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class FastAddOfferResponse extends BaseOutDo {
    private FastAddOfferData data;

    public void setData(FastAddOfferData data) {
        this.data = data;
    }

    @Override
    public FastAddOfferData getData() {
        return this.data;
    }
}
