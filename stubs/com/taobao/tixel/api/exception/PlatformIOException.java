/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.exception;

import java.lang.RuntimeException;

public class PlatformIOException extends RuntimeException {
    public PlatformIOException() {
    }

    public PlatformIOException(String message) {
        super(message);
    }

    public PlatformIOException(Throwable cause) {
        super(cause);
    }
}
