package com.alibaba.wireless.net;

import androidx.lifecycle.LiveData;

/**
 * The app's network service, got from ServiceManager: sends a NetRequest through the mtop
 * gateway and answers with a NetResult.
 */
public interface NetService {

    /** Sends on a worker thread; the listener hears the result there. */
    void asynConnect(NetRequest request, NetDataListener listener);

    /** Sends on the calling thread. */
    NetResult syncConnect(NetRequest request);

    /** The device id the calls are sent with. */
    String getNetDeviceId();

    /** Sends on a worker thread; the returned LiveData gets the result. */
    LiveData<NetResult> enqueue(NetRequest request);
}
