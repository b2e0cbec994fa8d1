package com.alibaba.wireless.livecore.mtop.detail_new;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of the viewer's full room detail call (mtop.alibaba.wireless.live.audience.detailNew).
 */
public class AliLiveNewDetailDataResponse extends BaseOutDo {

    private AliLiveNewDetailData data;

    public void setData(AliLiveNewDetailData data) {
        this.data = data;
    }

    @Override
    public AliLiveNewDetailData getData() {
        return data;
    }
}
