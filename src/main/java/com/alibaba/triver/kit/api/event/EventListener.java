package com.alibaba.triver.kit.api.event;

/**
 * Told of the events of the types it is registered for; without a thread mode it runs in the
 * background.
 */
public interface EventListener {
    ThreadMode getThreadMode();

    void onEvent(Event event);
}
