package com.taobao.message.kit.tools.event;

/**
 * Receives the message SDK's events.
 */
public interface EventListener {

    void onEvent(Event<?> event);
}
