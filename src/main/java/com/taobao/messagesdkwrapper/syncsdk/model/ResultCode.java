/*
 * Holds an error code, a sub code and a message for sync results; unlike the message SDK's
 * ResultCode, it has no passthrough fields.
 */
package com.taobao.messagesdkwrapper.syncsdk.model;

/**
 * Outcome of a sync SDK call: errorCode 0 is success.
 */
public class ResultCode implements java.io.Serializable {

    public int errorCode;
    public int errSubCode;
    public String errMsg = "";

    public ResultCode() {
    }

    public ResultCode(int errorCode, int errSubCode) {
        this.errorCode = errorCode;
        this.errSubCode = errSubCode;
    }

    /**
     * Only errorCode decides success, so a nonzero errSubCode with errorCode 0 still counts as OK.
     */
    public boolean isOK() {
        return errorCode == 0;
    }

    @Override
    public String toString() {
        return "ResultCode{errorCode=" + errorCode + ", errSubCode=" + errSubCode + ", errMsg=" + errMsg + "}";
    }
}
