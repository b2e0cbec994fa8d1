package com.alibaba.triver.kit.api.network;

/**
 * Answer of an AsyncRequestClient call: the parsed success data, or the error code and message
 * with the parsed failure data.
 */
public interface CommonListener<S, F> {
    void onSuccess(S successData);

    void onFailure(String errorCode, String errorMsg, F failureData);
}
