/*
 * Network answer of the star tag query: the parsed payload is held in data and returned by
 * getData.
 */
package com.alibaba.wireless.wangwang.ui2.talking.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the star tag query.
 */
public class StarTagResponse extends BaseOutDo {

    private StarTagResponseData data;

    @Override
    public StarTagResponseData getData() {
        return data;
    }

    public void setData(StarTagResponseData data) {
        this.data = data;
    }
}
