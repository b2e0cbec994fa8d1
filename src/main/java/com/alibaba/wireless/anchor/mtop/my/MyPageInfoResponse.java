/*
 * Typed MTOP response whose getData returns the MyPageInfoData set through setData, or null before
 * that.
 */
package com.alibaba.wireless.anchor.mtop.my;

import mtopsdk.mtop.domain.BaseOutDo;

public class MyPageInfoResponse extends BaseOutDo {

    private MyPageInfoData data;

    @Override
    public MyPageInfoData getData() {
        return data;
    }

    public void setData(MyPageInfoData data) {
        this.data = data;
    }
}
