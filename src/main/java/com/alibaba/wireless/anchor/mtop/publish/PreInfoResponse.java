/*
 * Typed MTOP response whose getData returns the PreInfoData set through setData, or null before
 * that.
 */
package com.alibaba.wireless.anchor.mtop.publish;

import mtopsdk.mtop.domain.BaseOutDo;

public class PreInfoResponse extends BaseOutDo {

    private PreInfoData data;

    @Override
    public PreInfoData getData() {
        return data;
    }

    public void setData(PreInfoData data) {
        this.data = data;
    }

}
