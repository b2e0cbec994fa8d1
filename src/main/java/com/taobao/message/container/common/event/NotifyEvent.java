package com.taobao.message.container.common.event;

/**
 * An event sent down to the layers and features of a page (see LayerManager.notifyLayers).
 */
public class NotifyEvent<T> extends Event<T> {

    public NotifyEvent(String name) {
        super(name);
    }
}
