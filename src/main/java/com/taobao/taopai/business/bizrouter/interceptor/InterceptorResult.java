/*
 * The outcome of one interceptor: intercept is ORed into InterceptorEngine.check's answer, and
 * consumed stops later interceptors.
 */
package com.taobao.taopai.business.bizrouter.interceptor;

import com.alibaba.wireless.depdog.Dog;

public class InterceptorResult {
    public boolean intercept;
    public boolean consumed;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public InterceptorResult(boolean intercept, boolean consumed) {
        this.intercept = intercept;
        this.consumed = consumed;
    }
}
