/*
 * A BaseOutDo response whose data field is typed directly as V5MyAliUNCardResponseModel, with no
 * intermediate data wrapper. getData returns null until setData is called.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class V5MyAliUNCardResponse extends BaseOutDo {

    private V5MyAliUNCardResponseModel data;

    static {
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    @Override
    public V5MyAliUNCardResponseModel getData() {
        return data;
    }

    public void setData(V5MyAliUNCardResponseModel data) {
        this.data = data;
    }

}
