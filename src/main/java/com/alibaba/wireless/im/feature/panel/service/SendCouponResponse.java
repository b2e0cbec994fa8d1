/*
 * MTOP response wrapper for a coupon send; the panel reports a null data as a failed send.
 */
package com.alibaba.wireless.im.feature.panel.service;

import mtopsdk.mtop.domain.BaseOutDo;

public class SendCouponResponse extends BaseOutDo {

    private SendCouponData data;

    public void setData(SendCouponData data) {
        this.data = data;
    }

    @Override
    public SendCouponData getData() {
        return data;
    }
}
