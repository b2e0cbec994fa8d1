/*
 * Response wrapper holding one FactoryManagerInfoResponseData payload. getData narrows the
 * BaseOutDo return type and stays null until setData is called.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class FactoryManagerInfoResponse extends BaseOutDo {
    private FactoryManagerInfoResponseData data;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    @Override
    public FactoryManagerInfoResponseData getData() {
        return data;
    }

    public void setData(FactoryManagerInfoResponseData data) {
        this.data = data;
    }
}
