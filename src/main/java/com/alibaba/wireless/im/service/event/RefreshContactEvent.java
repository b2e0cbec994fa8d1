package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus when the contacts changed.
 */
public class RefreshContactEvent {
}
