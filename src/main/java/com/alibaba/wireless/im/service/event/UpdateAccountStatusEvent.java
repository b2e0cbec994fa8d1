package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus when the online status of an account changed.
 */
public class UpdateAccountStatusEvent {
}
