/*
 * Response wrapper whose only state is one BuyerIdentityResponseData payload, read through getData
 * and stored through setData.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class BuyerIdentityResponse extends BaseOutDo {
    private BuyerIdentityResponseData data;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    /**
     * Covariant override that narrows BaseOutDo's getData return type; it returns null until
     * setData stores a value.
     */
    @Override
    public BuyerIdentityResponseData getData() {
        return data;
    }

    public void setData(BuyerIdentityResponseData data) {
        this.data = data;
    }
}
