/*
 * Response wrapper whose data field receives a HireInfoData payload, stored by setData and
 * returned by getData.
 */
package com.alibaba.wireless.seller.home.homepage.mtop;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;

public class HireInfoResponse extends BaseOutDo implements Serializable {
    public HireInfoData data;

    public void setData(HireInfoData data) {
        this.data = data;
    }

    @Override
    public HireInfoData getData() {
        return this.data;
    }
}
