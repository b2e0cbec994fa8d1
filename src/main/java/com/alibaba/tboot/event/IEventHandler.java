package com.alibaba.tboot.event;

/**
 * Receives the events of the names it is registered for in EventCenter.
 */
public interface IEventHandler {

    void handlerEvent(Event event);

    ExecuteThread getExecuteThread();
}
