/*
 * Serializable pre-check result holding two boolean flags.
 */
package com.ali.user.mobile.login.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class PreCheckResult implements Serializable {

    /**
     * Fastjson maps this field to the JSON key preCheck_verify instead of its Java name.
     */
    @JSONField(name="preCheck_verify")
    public boolean preCheckVerify;

    public boolean verify;

    static {
        Dog.watch(8, "com.ali.user.sdk:aliusersdkbiz");
    }
}
