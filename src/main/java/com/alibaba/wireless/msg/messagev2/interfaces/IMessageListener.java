package com.alibaba.wireless.msg.messagev2.interfaces;

import com.alibaba.wireless.msg.model.MessageContext;

/**
 * Registered on the push-message dispatcher; told of each message that arrives.
 */
public interface IMessageListener {

    void onMessageArrived(MessageContext messageContext);
}
