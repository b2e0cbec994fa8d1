/*
 * Pairs each error with a code string for remote reports and a readable message, both fixed when
 * the constant is built.
 */
package com.alibaba.wireless.roc.exception;

/**
 * Error codes the roc page framework reports remotely (CTRemoteLog).
 */
public enum ErrorCode {
    /**
     * getErrorCode returns this code string, not the enum name.
     */
    COMPONENT_NOT_REGISTER("ROC_COMPONENT_NOT_REGISTER", "no UI component registered for the component type");

    private final String errorCode;
    private final String errorMsg;

    ErrorCode(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
