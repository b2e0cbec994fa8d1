package com.taobao.message.launcher.login;

/**
 * Why a login of the message SDK failed; carried in a failure event's arg2.
 */
public class ErrorInfo {

    private final String errorCode;
    private final String errorMsg;

    public ErrorInfo(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorCode + ":" + errorMsg;
    }
}
