/*
 * An MTOP data object that holds a single V5MyAliUNCardResponseModel under the name result. It is
 * exposed through a plain getter and setter and is null until set.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class V5MyAliUNCardResponseData implements IMTOPDataObject {

    private V5MyAliUNCardResponseModel result;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    public V5MyAliUNCardResponseModel getResult() {
        return result;
    }

    public void setResult(V5MyAliUNCardResponseModel result) {
        this.result = result;
    }

}
