package com.taobao.message.container.common.layer;

import com.taobao.message.container.common.event.NotifyEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the receivers of one page and hands every notify event to each of them, in the order they
 * were added.
 */
public class LayerManager {

    public interface Receiver {
        void onReceive(NotifyEvent<?> event);
    }

    private final List<Receiver> receivers = new CopyOnWriteArrayList<>();

    public void addReceiver(Receiver receiver) {
        receivers.add(receiver);
    }

    public void removeReceiver(Receiver receiver) {
        receivers.remove(receiver);
    }

    public void notifyLayers(NotifyEvent<?> event) {
        for (Receiver receiver : receivers) {
            receiver.onReceive(event);
        }
    }
}
