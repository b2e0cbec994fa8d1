/*
 * Wraps one SystemMessage, fixed at construction and possibly null, as the single value listeners
 * receive.
 */
package com.alibaba.wireless.msg.model;

import com.alibaba.wireless.msg.messagev2.basemodel.SystemMessage;

/**
 * The message handed to the dispatcher's listeners.
 */
public class MessageContext {

    private final SystemMessage message;

    public MessageContext(SystemMessage message) {
        this.message = message;
    }

    public SystemMessage getMessage() {
        return message;
    }
}
