package com.alibaba.wireless.net;

import java.io.Serializable;

/**
 * Result of one call: the HTTP response code, the gateway's result code and message, the raw
 * response bytes and the response object they were read into (null when they could not be read).
 */
public class NetResult implements Serializable {

    private static final String SUCCESS = "SUCCESS";

    public Object data;
    public String errCode;
    public String errDescription;
    /** The gateway's message, shown to the user where a call fails. */
    public String description;
    public int responseCode;
    /** How long the call took, in milliseconds. */
    public long timeoutTime;
    public byte[] bytedata;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrDescription() {
        return errDescription;
    }

    public void setErrDescription(String errDescription) {
        this.errDescription = errDescription;
        this.description = errDescription;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    public void setBytedata(byte[] bytedata) {
        this.bytedata = bytedata;
    }

    /**
     * The call reached the gateway: HTTP 200, or 304 for a result served from the ETag cache.
     */
    public boolean isSuccess() {
        return responseCode == 200 || responseCode == 304;
    }

    /**
     * The API itself answered SUCCESS.
     */
    public boolean isApiSuccess() {
        return SUCCESS.equals(errCode);
    }
}
