/*
 * Typed mtop response whose covariant getData override returns SendCouponData instead of the base
 * type, so callers need no cast.
 */
package com.alibaba.wireless.im.service.panel;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class SendCouponResponse extends BaseOutDo {

    private SendCouponData data;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public void setData(SendCouponData data) {
        this.data = data;
    }
    @Override
    public SendCouponData getData() {
        return data;
    }
}
