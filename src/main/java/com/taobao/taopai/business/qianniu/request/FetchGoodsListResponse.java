/*
 * mtop response wrapper whose data field holds the parsed goods page; getData narrows the return
 * type to FetchGoodsResultModel.
 */
package com.taobao.taopai.business.qianniu.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class FetchGoodsListResponse extends BaseOutDo {

    public FetchGoodsResultModel data;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public FetchGoodsResultModel getData() {
        return data;
    }

    public void setData(FetchGoodsResultModel data) {
        this.data = data;
    }
}
