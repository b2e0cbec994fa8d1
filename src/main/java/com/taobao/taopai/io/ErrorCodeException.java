/*
 * An IOException that also carries a caller-supplied integer error code in a public final field.
 */
package com.taobao.taopai.io;

import com.alibaba.wireless.depdog.Dog;

import java.io.IOException;

public class ErrorCodeException extends IOException {
    public final int errorCode;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public ErrorCodeException(String message, int errorCode) {
        super(message);

        this.errorCode = errorCode;
    }
}
