package com.alibaba.wireless.net;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Hears the result of one call made through NetService or AliApiProxy. onDataArrive runs on the
 * worker thread that made the call.
 *
 * A listener may instead take the answer in the success/failure form (onSuccess/onError): the
 * result then goes to onSuccess when the call succeeded with a response object, else to onError
 * with the response code and whatever response object was parsed.
 */
public interface NetDataListener {

    default void onDataArrive(NetResult netResult) {
        Object data = netResult != null ? netResult.getData() : null;
        BaseOutDo response = data instanceof BaseOutDo ? (BaseOutDo) data : null;
        if (netResult != null && netResult.isApiSuccess() && response != null) {
            onSuccess(response);
        } else {
            onError(netResult != null ? netResult.getResponseCode() : 0, response);
        }
    }

    default void onProgress(String s, int i, int i1) {
    }

    default void onSuccess(BaseOutDo response) {
    }

    default void onError(int errorCode, BaseOutDo response) {
    }
}
