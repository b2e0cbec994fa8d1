package com.alibaba.ariver.engine.api.bridge.extension;

/**
 * Where a bridge action sends its answer to the calling page.
 */
public interface BridgeCallback {

    void sendBridgeResponse(BridgeResponse response);
}
