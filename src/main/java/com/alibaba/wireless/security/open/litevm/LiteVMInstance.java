/*
 * Holds an opaque implementation object together with an auth code and a business id, all set once
 * by the constructor and exposed only through getters.
 */
package com.alibaba.wireless.security.open.litevm;

import com.alibaba.wireless.depdog.Dog;

public class LiteVMInstance {
    /**
     * The empty-string defaults are always overwritten by the constructor, so passing null there
     * makes the matching getter return null.
     */
    private String authCode = "";
    private String bizId = "";
    private Object impl;

    static {
        Dog.watch(209, "com.taobao.android:securityguardsdk");
    }

    public LiteVMInstance(Object impl, String authCode, String bizId) {
        this.authCode = authCode;
        this.bizId = bizId;
        this.impl = impl;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBizId() {
        return bizId;
    }



    public Object getImpl() {
        return impl;
    }
}
