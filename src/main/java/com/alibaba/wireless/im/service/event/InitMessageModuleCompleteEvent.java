package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus once the message module finished its start-up.
 */
public class InitMessageModuleCompleteEvent {
}
