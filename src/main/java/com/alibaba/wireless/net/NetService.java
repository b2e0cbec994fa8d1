package com.alibaba.wireless.net;

import androidx.lifecycle.LiveData;

import java.util.Map;

/**
 * The app's network service, got from ServiceManager: sends a NetRequest through the mtop
 * gateway and answers with a NetResult.
 */
public interface NetService {

    /** Sends on a worker thread; the listener hears the result there. */
    void asynConnect(NetRequest request, NetDataListener listener);

    /** Sends on the calling thread. */
    NetResult syncConnect(NetRequest request);

    /** Sends on the calling thread with extra request headers (may be null) and, if asked, the wua security token. */
    NetResult syncConnect(NetRequest request, Map<String, String> headers, boolean useWua);

    /** The device id the calls are sent with. */
    String getNetDeviceId();

    /** Sends on a worker thread; the returned LiveData gets the result. */
    LiveData<NetResult> enqueue(NetRequest request);
}
