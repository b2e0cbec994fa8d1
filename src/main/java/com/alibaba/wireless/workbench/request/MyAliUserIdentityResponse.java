/*
 * A BaseOutDo response whose payload is a MyAliUserIdentityModel. getData narrows the base return
 * type and returns null until setData is called.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MyAliUserIdentityResponse extends BaseOutDo {
    private MyAliUserIdentityModel data;

    static {
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    @Override
    public MyAliUserIdentityModel getData() {
        return data;
    }

    public void setData(MyAliUserIdentityModel data) {
        this.data = data;
    }
}
