/*
 * One interceptor's verdict; intercept true makes CIntercepterEngine's check methods stop and
 * return false.
 */
package com.taobao.taopai.container.base.interceptor;

import com.alibaba.wireless.depdog.Dog;

public class CIntercepterResult {

    public boolean intercept;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public CIntercepterResult(boolean intercept) {
        this.intercept = intercept;
    }

}
