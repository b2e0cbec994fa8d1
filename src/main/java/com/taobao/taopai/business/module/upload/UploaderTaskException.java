/*
 * Runtime exception for a cancelled or failed upload; error holds the uploader's TaskError when
 * the failure reported one.
 */
package com.taobao.taopai.business.module.upload;

import com.uploader.export.TaskError;

import java.lang.RuntimeException;

public class UploaderTaskException extends RuntimeException {
    public TaskError error;

    public UploaderTaskException() {
    }

    public UploaderTaskException(String message) {
        super(message);
    }

    public UploaderTaskException(Throwable cause) {
        super(cause);
    }
}
