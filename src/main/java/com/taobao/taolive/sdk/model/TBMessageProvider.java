/*
 * Routes each room message to every registered listener whose filter accepts its type. The
 * listeners are kept in a concurrent map, so adding or clearing them while dispatch iterates does
 * not throw.
 */
package com.taobao.taolive.sdk.model;

import com.taobao.taolive.sdk.model.message.MessageTypeFilter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands the room's messages to the listeners whose filter takes their type.
 */
public class TBMessageProvider {

    private final Map<IMessageListener, MessageTypeFilter> mListeners = new ConcurrentHashMap<>();

    public void addMessageListener(IMessageListener listener, MessageTypeFilter filter) {
        if (listener != null) {
            // A null filter is stored as ALL, so dispatch never calls filter on null; registering
            // the same listener again replaces its filter instead of adding a second entry.
            mListeners.put(listener, filter == null ? ALL : filter);
        }
    }

    public void clear() {
        mListeners.clear();
    }

    public void dispatch(int type, Object message) {
        for (Map.Entry<IMessageListener, MessageTypeFilter> entry : mListeners.entrySet()) {
            if (entry.getValue().filter(type)) {
                entry.getKey().onMessageReceived(type, message);
            }
        }
    }

    private static final MessageTypeFilter ALL = new MessageTypeFilter() {
        @Override
        public boolean filter(int type) {
            return true;
        }
    };

    public interface IMessageListener {
        void onMessageReceived(int type, Object message);
    }
}
