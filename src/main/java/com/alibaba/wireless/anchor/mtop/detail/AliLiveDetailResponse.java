/*
 * Wraps the anchor detail payload as an MTOP response; getData narrows the inherited return type
 * so callers read anchor fields without casting.
 */
package com.alibaba.wireless.anchor.mtop.detail;

import mtopsdk.mtop.domain.BaseOutDo;

public class AliLiveDetailResponse extends BaseOutDo {

    private AliLiveAnchorDetailData data;

    public void setData(AliLiveAnchorDetailData data) {
        this.data = data;
    }

    @Override
    public AliLiveAnchorDetailData getData() {
        return data;
    }
}
