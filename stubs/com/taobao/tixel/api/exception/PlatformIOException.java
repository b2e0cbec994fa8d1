/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.exception;

import java.lang.RuntimeException;

public class PlatformIOException extends RuntimeException {
    public PlatformIOException() {
    }

    public PlatformIOException(String message) {
        super(message);
    }

    private int errorCode;

    /** An error of the platform's media layer with its (negative) error code. */
    public PlatformIOException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public PlatformIOException(Throwable cause) {
        super(cause);
    }
}
