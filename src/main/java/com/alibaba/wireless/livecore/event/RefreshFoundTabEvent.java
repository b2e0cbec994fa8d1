package com.alibaba.wireless.livecore.event;

/**
 * Posted on the EventBus when the page's script asks the found tab to reload.
 */
public class RefreshFoundTabEvent {
}
