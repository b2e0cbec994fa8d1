package com.alibaba.wireless.util;

import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Callback of a request: progress reports and the arrived data, both on the UI thread. Handed to
 * the network layer as a NetDataListener, it gets the data of the response (null when the call
 * failed).
 */
public interface V5RequestListener<T> extends NetDataListener {

    void onUIProgress(Object userObject, String type, int progress, int total);

    void onUIDataArrive(Object userObject, T data);

    @Override
    @SuppressWarnings("unchecked")
    default void onDataArrive(NetResult netResult) {
        Object data = netResult == null || !netResult.isSuccess() ? null : netResult.getData();
        if (data instanceof BaseOutDo) {
            data = ((BaseOutDo) data).getData();
        }
        final T result = (T) data;
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                onUIDataArrive(null, result);
            }
        });
    }

    @Override
    default void onProgress(final String type, final int progress, final int total) {
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                onUIProgress(null, type, progress, total);
            }
        });
    }
}
