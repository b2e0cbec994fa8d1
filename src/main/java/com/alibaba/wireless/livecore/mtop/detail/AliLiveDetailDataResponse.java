package com.alibaba.wireless.livecore.mtop.detail;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of the live detail call (old API, mtop.alibaba.wireless.live.detail); the detail is its data.
 */
public class AliLiveDetailDataResponse extends BaseOutDo {

    private AliLiveDetailData data;

    public void setData(AliLiveDetailData data) {
        this.data = data;
    }

    @Override
    public AliLiveDetailData getData() {
        return data;
    }
}
