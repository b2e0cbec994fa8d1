/*
 * Stand-in for the OSS object storage SDK: a failure on the device side (such as a file that can't be read).
 */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
