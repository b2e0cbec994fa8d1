package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus when system messages were cleared; the message lists reload.
 */
public class ClearSystemMessageEvent {
}
