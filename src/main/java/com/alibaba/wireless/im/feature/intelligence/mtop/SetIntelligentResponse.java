/*
 * MTOP response wrapper whose getData override returns the typed SetIntelligentResponseData
 * payload stored in its data field.
 */
package com.alibaba.wireless.im.feature.intelligence.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class SetIntelligentResponse extends BaseOutDo {
    private SetIntelligentResponseData data;

    @Override
    public SetIntelligentResponseData getData() {
        return data;
    }

    public void setData(SetIntelligentResponseData data) {
        this.data = data;
    }
}
