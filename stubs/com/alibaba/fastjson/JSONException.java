/*
 * Replacement for fastjson's JSONException: the unchecked error that the JSON replacement throws
 * for bad text or a failed binding.
 */
package com.alibaba.fastjson;

public class JSONException extends RuntimeException {

    public JSONException() {
        super();
    }

    public JSONException(String message) {
        super(message);
    }

    public JSONException(String message, Throwable cause) {
        super(message, cause);
    }
}
