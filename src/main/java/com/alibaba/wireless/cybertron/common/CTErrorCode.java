package com.alibaba.wireless.cybertron.common;

/**
 * Error codes a cybertron page reports to its render listener and the remote log.
 */
public enum CTErrorCode {
    CT_ERR_PROTOCOL_REQUEST("CT_ERR_PROTOCOL_REQUEST", "layout protocol request failed"),
    CT_ERR_PROTOCOL_EMPTY("CT_ERR_PROTOCOL_EMPTY", "layout protocol has no component"),
    CT_ERR_COMPONENT_SIZE("CT_ERR_COMPONENT_SIZE", "page rendered no view");

    private final String errorCode;
    private final String errorMsg;

    CTErrorCode(String errorCode, String errorMsg) {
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
