package com.taobao.taopai.business.module.upload;

import java.lang.RuntimeException;

public class UploaderTaskException extends RuntimeException {
    public Object error;

    public UploaderTaskException() {
    }

    public UploaderTaskException(String message) {
        super(message);
    }

    public UploaderTaskException(Throwable cause) {
        super(cause);
    }
}
