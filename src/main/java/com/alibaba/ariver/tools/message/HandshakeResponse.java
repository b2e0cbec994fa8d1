/*
 * Handshake reply from the server, fully parsed by BaseResponse; parseFrom is a static factory
 * that does the same as the constructor.
 */
package com.alibaba.ariver.tools.message;

import com.alibaba.wireless.depdog.Dog;

public class HandshakeResponse extends BaseResponse {

    static {
        Dog.watch(419, "com.alibaba.ariver:tools");
    }

    public HandshakeResponse(String serverCloseMessage) {
        super(serverCloseMessage);
    }

    public static HandshakeResponse parseFrom(String serverCloseMessage) {
        return new HandshakeResponse(serverCloseMessage);
    }
}
