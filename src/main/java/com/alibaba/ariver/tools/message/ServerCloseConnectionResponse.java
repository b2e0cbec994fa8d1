/*
 * BaseResponse subtype with no additions; all parsing happens in the base constructor.
 */
package com.alibaba.ariver.tools.message;

import com.alibaba.wireless.depdog.Dog;

public class ServerCloseConnectionResponse extends BaseResponse {

    static {
        Dog.watch(419, "com.alibaba.ariver:tools");
    }

    public ServerCloseConnectionResponse(String serverCloseMessage) {
        super(serverCloseMessage);
    }
}
