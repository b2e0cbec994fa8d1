/*
 * A plain result holder: a success flag, an error code and message, and the raw response bytes.
 */
package com.alibaba.triver.kit.api.model;

import com.alibaba.wireless.depdog.Dog;

public class ResponseDO {
    public boolean success;
    public String errorCode;
    public String errorMsg;
    public byte[] data;

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }
}
