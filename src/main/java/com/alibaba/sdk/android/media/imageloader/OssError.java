/*
 * A server error answer is stored field by field through setters. There are no getters, so
 * toString is the only way to read the fields back, for example into a log line.
 */
package com.alibaba.sdk.android.media.imageloader;

/**
 * The error document that the image server answers with (Code, Message, RequestId, HostId, Key).
 */
public class OssError {
    private String code;
    private String message;
    private String requestId;
    private String hostId;
    private String key;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        // A field that was never set prints as null, for example OssError{code=null, message=null,
        // ...}.
        return "OssError{code=" + code + ", message=" + message + ", requestId=" + requestId
                + ", hostId=" + hostId + ", key=" + key + "}";
    }
}
