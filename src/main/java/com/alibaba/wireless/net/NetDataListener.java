package com.alibaba.wireless.net;

/**
 * Hears the result of one call made through NetService or AliApiProxy. onDataArrive runs on the
 * worker thread that made the call.
 */
public interface NetDataListener {

    void onDataArrive(NetResult netResult);

    void onProgress(String s, int i, int i1);
}
