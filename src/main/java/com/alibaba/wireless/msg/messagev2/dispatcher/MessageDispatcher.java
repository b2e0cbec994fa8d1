/*
 * Keeps one shared dispatcher for push messages and its list of listeners. notifyMessageArrived
 * calls each listener synchronously on the caller's thread with the same MessageContext.
 */
package com.alibaba.wireless.msg.messagev2.dispatcher;

import com.alibaba.wireless.msg.messagev2.interfaces.IMessageListener;
import com.alibaba.wireless.msg.model.MessageContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each arrived push message to the registered listeners, in the order they registered.
 */
public class MessageDispatcher {

    private static final MessageDispatcher PUSH_INSTANCE = new MessageDispatcher();

    /**
     * The list is copy-on-write, so listeners may register while a notify loop runs; that loop
     * keeps iterating its earlier snapshot.
     */
    private final List<IMessageListener> listeners = new CopyOnWriteArrayList<>();

    public static MessageDispatcher pushMessageDispatchInstance() {
        return PUSH_INSTANCE;
    }

    public void registerMessageListener(IMessageListener listener) {
        // Null and already-registered listeners are ignored, so each listener is told once per
        // message.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyMessageArrived(MessageContext messageContext) {
        for (IMessageListener listener : listeners) {
            listener.onMessageArrived(messageContext);
        }
    }
}
