/*
 * Payload with a target account name and user id as public fields, and a success flag reached only
 * through getSuccess and setSuccess.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SubAccountInfoData implements IMTOPDataObject {

    public String targetAccount;
    public String targetUserId;
    /**
     * Private primitive boolean, so it reads false until setSuccess(true) is called.
     */
    private boolean success;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
