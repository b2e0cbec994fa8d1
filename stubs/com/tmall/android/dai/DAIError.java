// Stand-in for the AI runtime's compute error: a code and a message.
package com.tmall.android.dai;

public class DAIError {

    public static final int MODEL_NOT_REGISTERED = 1;

    public final int errorCode;
    public final String errorMessage;

    public DAIError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
