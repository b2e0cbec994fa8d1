package com.alibaba.wireless.model.observable;

import com.alibaba.wireless.model.Response;

/**
 * Receives a DataEngine run on the main thread: onPrepare first, one onAsyncResult per answer of
 * an async pipeline, onCompleted once every pipeline has answered.
 */
public interface IDataSubscriber {

    void onPrepare();

    void onAsyncResult(Response... response);

    void onSyncResult(Response... response);

    void onCompleted();
}
