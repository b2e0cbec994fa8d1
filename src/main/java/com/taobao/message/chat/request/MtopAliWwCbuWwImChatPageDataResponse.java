package com.taobao.message.chat.request;

import com.alibaba.wireless.cyber.v2.model.Protocol;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the chat page data request: the protocol of the group chat's bottom bar.
 */
public class MtopAliWwCbuWwImChatPageDataResponse extends BaseOutDo {

    private Protocol data;

    @Override
    public Protocol getData() {
        return data;
    }

    public void setData(Protocol data) {
        this.data = data;
    }
}
