/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.mediafw;

import java.lang.RuntimeException;

public class MediaPipelineException extends RuntimeException {
    private int code;

    public MediaPipelineException() {
    }

    public MediaPipelineException(String message) {
        super(message);
    }

    public MediaPipelineException(Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return code;
    }
}
