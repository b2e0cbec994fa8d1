/*
 * Carries the success flag of a remark-edit call and implements IMTOPDataObject, the mtop SDK's
 * marker for data objects.
 */
package com.alibaba.wireless.im.service.panel;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class EditRemarkData implements IMTOPDataObject {
    /**
     * false unless set.
     */
    boolean success;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
