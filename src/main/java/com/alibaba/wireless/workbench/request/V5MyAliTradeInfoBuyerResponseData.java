/*
 * The middle layer of the buyer trade response. It pairs the buyer count model with an HTTP status
 * code. Both fields are null until set.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class V5MyAliTradeInfoBuyerResponseData implements IMTOPDataObject {

    private V5MyAliTradeInfoBuyerResponseModel model;

    /**
     * Kept as a string and never parsed here. Callers that compare it to a number must convert it
     * themselves.
     */
    private String httpStatusCode;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    public V5MyAliTradeInfoBuyerResponseModel getModel() {
        return model;
    }

    public void setModel(V5MyAliTradeInfoBuyerResponseModel model) {
        this.model = model;
    }

    public String getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(String httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }
}
