package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus when the conversation list must be reloaded.
 */
public class RefreshConversationEvent {
}
