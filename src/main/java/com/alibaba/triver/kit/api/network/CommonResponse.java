package com.alibaba.triver.kit.api.network;

/** The outcome of a request: success with its parsed data, or failure with the server's message. */
public class CommonResponse<S, F> {
    public boolean success;
    public S successData;
    public String errorCode;
    public String errorMsg;
    public F failureData;
}
