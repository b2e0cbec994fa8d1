/*
 * Wraps the all-phrases response. QuickPhaseManager checks the payload type, then reads getData
 * for the grouped phrases.
 */
package com.alibaba.wireless.im.feature.reply.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class AllQuickPhaseResponse extends BaseOutDo {
    private AllQuickPhaseResponseData data;

    public AllQuickPhaseResponseData getData() {
        return this.data;
    }

    public void setData(AllQuickPhaseResponseData data) {
        this.data = data;
    }
}
