package com.taobao.messagesdkwrapper.messagesdk.model;

/**
 * Outcome of a message SDK call: errorCode 0 is success; the passthrough fields carry the error
 * of the layer below (network, gateway) unchanged.
 */
public class ResultCode implements java.io.Serializable {

    public int errorCode;
    public int errSubCode;
    public String errMsg = "";
    public String passthroughError = "";
    public String passthroughErrorCode = "";

    public ResultCode() {
    }

    public ResultCode(int errorCode, int errSubCode) {
        this.errorCode = errorCode;
        this.errSubCode = errSubCode;
    }

    public boolean isOK() {
        return errorCode == 0;
    }

    @Override
    public String toString() {
        return "ResultCode{errorCode=" + errorCode + ", errSubCode=" + errSubCode + ", errMsg=" + errMsg
                + ", passthroughError=" + passthroughError + ", passthroughErrorCode=" + passthroughErrorCode + "}";
    }
}
