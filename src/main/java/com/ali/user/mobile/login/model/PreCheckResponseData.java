/*
 * Typed RPC response whose payload is a PreCheckResult; it adds no members of its own.
 */
package com.ali.user.mobile.login.model;

import com.ali.user.mobile.rpc.RpcResponse;
import com.alibaba.wireless.depdog.Dog;

/**
 * 预校验返回值
 */
public class PreCheckResponseData extends RpcResponse<PreCheckResult> {

    static {
        Dog.watch(8, "com.ali.user.sdk:aliusersdkbiz");
    }
}
