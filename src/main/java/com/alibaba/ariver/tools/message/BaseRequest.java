/*
 * Common base for outgoing messages, holding the message type.
 */
package com.alibaba.ariver.tools.message;

import com.alibaba.wireless.depdog.Dog;

public class BaseRequest {

    protected MessageType messageType;

    static {
        Dog.watch(419, "com.alibaba.ariver:tools");
    }

    public BaseRequest(MessageType messageType) {
        this.messageType = messageType;
    }

    /**
     * Returns the type's wire string, and needs messageType to be non-null.
     */
    public String getMessageType() {
        return messageType.getType();
    }

}
