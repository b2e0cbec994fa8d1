/*
 * A BaseOutDo response whose payload is a MyAliUserInvitationModel. getData narrows the base
 * return type and returns null until setData is called.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MyAliUserInvitationResponse extends BaseOutDo {
    private MyAliUserInvitationModel data;

    static {
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    @Override
    public MyAliUserInvitationModel getData() {
        return data;
    }

    public void setData(MyAliUserInvitationModel data) {
        this.data = data;
    }
}
