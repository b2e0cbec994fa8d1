/*
 * Response type for a network call whose payload, read through getData, is a BarConfig.
 */
package com.alibaba.wireless.seller.home.bar;

import mtopsdk.mtop.domain.BaseOutDo;

public class BarConfigResponse extends BaseOutDo {
    private BarConfig data;

    @Override
    public BarConfig getData() {
        return data;
    }

    public void setData(BarConfig data) {
        this.data = data;
    }
}
