package com.alibaba.wireless.net;

/**
 * Hears each call before it is sent and after its result arrives.
 */
public interface INetListener {

    void beforeConnect(NetRequest netRequest);

    void afterConnect(NetRequest netRequest, NetResult netResult);
}
