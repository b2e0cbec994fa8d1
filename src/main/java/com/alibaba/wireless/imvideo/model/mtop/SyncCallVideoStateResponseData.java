/*
 * Payload holding one private boolean result, read through isResult and written through setResult.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SyncCallVideoStateResponseData implements IMTOPDataObject {
    /**
     * Primitive, so it reads false until setResult(true) is called.
     */
    private boolean result;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
