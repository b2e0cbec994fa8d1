/*
 * MTOP response wrapper whose getData narrows the return type to AliLiveEndData, the payload
 * stored through setData.
 */
package com.alibaba.wireless.anchor.mtop.detail;

import mtopsdk.mtop.domain.BaseOutDo;

public class AliLiveEndResponse extends BaseOutDo {

    private AliLiveEndData data;

    public void setData(AliLiveEndData data) {
        this.data = data;
    }

    @Override
    public AliLiveEndData getData() {
        return data;
    }
}
