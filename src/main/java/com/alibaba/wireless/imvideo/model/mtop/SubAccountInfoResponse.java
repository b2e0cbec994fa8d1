/*
 * Response wrapper holding one SubAccountInfoData payload. getData narrows the BaseOutDo return
 * type and is null until setData runs.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class SubAccountInfoResponse extends BaseOutDo {
    private SubAccountInfoData data;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    @Override
    public SubAccountInfoData getData() {
        return data;
    }

    public void setData(SubAccountInfoData data) {
        this.data = data;
    }
}
