/*
 * Response wrapper holding one VideoChatOffInfoData payload. getData narrows the BaseOutDo return
 * type and returns null until setData stores a value.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 类说明：返回信息
 */

public class VideoChatOffInfoResponse extends BaseOutDo {
    private VideoChatOffInfoData data;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    @Override
    public VideoChatOffInfoData getData() {
        return data;
    }

    public void setData(VideoChatOffInfoData data) {
        this.data = data;
    }

}
