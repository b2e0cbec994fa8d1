package com.alibaba.triver.kit.api.common;

/**
 * Answer of a kit request: the result, or the error code and message.
 */
public interface IRequestListener<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMsg);
}
