/*
 * Response wrapper whose getData override returns the data field as a GoodsDetailModel, which
 * GoodsDetailBusiness hands to its listener.
 */
package com.taobao.taopai.business.request.topic;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class GoodsDetailResponse extends BaseOutDo {
    public GoodsDetailModel data;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public GoodsDetailModel getData() {
        return data;
    }
}
