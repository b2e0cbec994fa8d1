/*
 * MTOP response wrapper that narrows getData to AliLiveSendData, so callers read resultModel or
 * errorMsg directly.
 */
package com.alibaba.wireless.anchor.mtop.detail;

import mtopsdk.mtop.domain.BaseOutDo;

public class AliLiveSendResponse extends BaseOutDo {

    private AliLiveSendData data;

    public void setData(AliLiveSendData data) {
        this.data = data;
    }

    @Override
    public AliLiveSendData getData() {
        return data;
    }
}
