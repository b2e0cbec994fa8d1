/*
 * The middle layer of the seller trade response. It pairs the seller count model with an HTTP
 * status code, both null until set.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class V5MyAliTradeInfoSellerResponseData implements IMTOPDataObject {

    private V5MyAliTradeInfoSellerRequestModel model;

    /**
     * Stored as text with no parsing or range check. Callers convert it when they need a number.
     */
    private String httpStatusCode;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    public V5MyAliTradeInfoSellerRequestModel getModel() {
        return model;
    }

    public void setModel(V5MyAliTradeInfoSellerRequestModel model) {
        this.model = model;
    }

    public String getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(String httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }
}
