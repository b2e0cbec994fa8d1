/*
 * A BaseOutDo response whose data is a V5MyAliTradeInfoBuyerResponseData. getData overrides the
 * base accessor with that narrower type, so callers get the payload without a cast.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class V5MyAliTradeInfoBuyerResponse extends BaseOutDo {

    private V5MyAliTradeInfoBuyerResponseData data;

    static {
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    @Override
    public V5MyAliTradeInfoBuyerResponseData getData() {
        return data;
    }

    public void setData(V5MyAliTradeInfoBuyerResponseData data) {
        this.data = data;
    }

}
