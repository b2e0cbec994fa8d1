/*
 * Defines an unchecked exception with the three usual RuntimeException constructors: one with no
 * arguments, one taking a message and one taking a cause. Each passes its argument up unchanged.
 */
package com.taobao.taopai.exception;

import java.lang.RuntimeException;

public class CalledFromWrongThreadException extends RuntimeException {
    public CalledFromWrongThreadException() {
    }

    public CalledFromWrongThreadException(String message) {
        super(message);
    }

    public CalledFromWrongThreadException(Throwable cause) {
        super(cause);
    }
}
