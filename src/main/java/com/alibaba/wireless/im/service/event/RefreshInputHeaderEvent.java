package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus when the chat input header (quick actions) must be rebuilt.
 */
public class RefreshInputHeaderEvent {
}
