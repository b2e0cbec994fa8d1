/*
 * Mtop output object narrowing getData to LiveStateResponseData, which holds a LiveStateResult.
 */
package com.alibaba.wireless.wangwang.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class LiveStateResponse extends BaseOutDo{
    private LiveStateResponseData data;

    @Override
    public LiveStateResponseData getData() {
        return data;
    }

    public void setData(LiveStateResponseData data) {
        this.data = data;
    }
}
