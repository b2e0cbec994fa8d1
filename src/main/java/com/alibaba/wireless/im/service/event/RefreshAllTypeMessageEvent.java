package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus to reload the messages of every type.
 */
public class RefreshAllTypeMessageEvent {
}
