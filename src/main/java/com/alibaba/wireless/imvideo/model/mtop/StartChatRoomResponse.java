/*
 * Response wrapper holding one StartChatRoomResponseData payload. getData narrows the BaseOutDo
 * return type and returns null until setData is called.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class StartChatRoomResponse extends BaseOutDo {
    private StartChatRoomResponseData data;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    @Override
    public StartChatRoomResponseData getData() {
        return data;
    }

    public void setData(StartChatRoomResponseData data) {
        this.data = data;
    }
}
