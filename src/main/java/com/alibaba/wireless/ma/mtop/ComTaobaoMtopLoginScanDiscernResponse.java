/*
 * Typed response for the sign-in code discern call; getData narrows the base type's data to the
 * discern data class.
 */
package com.alibaba.wireless.ma.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopLoginScanDiscernResponse extends BaseOutDo {

    private ComTaobaoMtopLoginScanDiscernResponseData data;

    public void setData(ComTaobaoMtopLoginScanDiscernResponseData data) {
        this.data = data;
    }

    @Override
    public ComTaobaoMtopLoginScanDiscernResponseData getData() {
        return data;
    }
}
