package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus when the conversation adapter must redraw.
 */
public class UpdateAdapterEvent {
}
