/*
 * Response wrapper holding one SellerInfoData payload. getData narrows the BaseOutDo return type
 * and is null until setData runs.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class SellerInfoResponse extends BaseOutDo {
    private SellerInfoData data;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    @Override
    public SellerInfoData getData() {
        return data;
    }

    public void setData(SellerInfoData data) {
        this.data = data;
    }
}
