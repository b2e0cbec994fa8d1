/*
 * Response wrapper whose getData and setData carry an EditQuickPhaseResponseData payload holding a
 * single string result.
 */
package com.alibaba.wireless.im.feature.reply.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class EditQuickPhaseResponse extends BaseOutDo {

    private EditQuickPhaseResponseData data;

    public EditQuickPhaseResponseData getData() {
        return this.data;
    }

    public void setData(EditQuickPhaseResponseData data) {
        this.data = data;
    }

}
