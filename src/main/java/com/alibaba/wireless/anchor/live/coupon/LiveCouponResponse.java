/*
 * Wraps the MTOP response envelope so the coupon payload is read back through getData as
 * LiveCouponData.
 */
package com.alibaba.wireless.anchor.live.coupon;

import mtopsdk.mtop.domain.BaseOutDo;

public class LiveCouponResponse extends BaseOutDo {
    private LiveCouponData data;

    public void setData(LiveCouponData data) {
        this.data = data;
    }

    @Override
    public LiveCouponData getData() {
        return this.data;
    }
}
