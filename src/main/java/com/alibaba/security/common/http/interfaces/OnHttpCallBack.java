package com.alibaba.security.common.http.interfaces;

/**
 * Told the parsed answer of a request, or its error code and message.
 */
public interface OnHttpCallBack {
    void onSuccess(Object response);

    void onFail(int errorCode, String message);
}
