package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus when the account list changed.
 */
public class UpdateAccountAdapterEvent {
}
