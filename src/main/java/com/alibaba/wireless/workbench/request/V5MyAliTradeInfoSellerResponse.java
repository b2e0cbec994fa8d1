package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * A BaseOutDo response whose data is a V5MyAliTradeInfoSellerResponseData. getData narrows the
 * base return type and returns null until setData is called.
 */
public class V5MyAliTradeInfoSellerResponse extends BaseOutDo {

    private V5MyAliTradeInfoSellerResponseData data;

    static {
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    @Override
    public V5MyAliTradeInfoSellerResponseData getData() {
        return data;
    }

    public void setData(V5MyAliTradeInfoSellerResponseData data) {
        this.data = data;
    }

}
