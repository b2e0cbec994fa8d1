package com.taobao.mira.core.adapter.network;

/**
 * The host's network layer as mira calls it; the host sets it on TMiraAdapter.
 */
public interface INetworkAdapter {

    /** Sends the request and waits for its answer. */
    NetResponse request(NetRequest request);

    /** Sends a request bean without waiting; the answer is read into outClass when one is given. */
    void request(INetDataObject request, Class<? extends NetBaseOutDo> outClass, boolean useWua);
}
