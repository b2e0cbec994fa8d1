package com.alibaba.wireless.event.callback;

/**
 * Receives the answer of an event called through {@link com.alibaba.wireless.event.service.EventService}.
 */
public interface IEventCallback {

    void callSuccess(EventResult result);

    void callFailed(EventResult result);
}
