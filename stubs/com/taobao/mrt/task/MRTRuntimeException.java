// Stand-in for the on-device AI runtime's error: a code and a message.
package com.taobao.mrt.task;

public class MRTRuntimeException extends Exception {

    public final int errorCode;

    public MRTRuntimeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MRTRuntimeException{" + errorCode + ": " + getMessage() + "}";
    }
}
