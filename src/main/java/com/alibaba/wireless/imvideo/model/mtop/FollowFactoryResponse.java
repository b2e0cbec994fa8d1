/*
 * Response wrapper holding one FollowFactoryResponseData payload. getData narrows the BaseOutDo
 * return type and is null until setData stores a value.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class FollowFactoryResponse extends BaseOutDo {
    private FollowFactoryResponseData data;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    @Override
    public FollowFactoryResponseData getData() {
        return data;
    }

    public void setData(FollowFactoryResponseData data) {
        this.data = data;
    }
}
