package com.alibaba.wireless.anchor;

/**
 * Posted on the default EventBus when the push stream's network quality changes (see
 * PushNetListener for the levels).
 */
public class PushNetSignalEvent {

    public final int level;

    public PushNetSignalEvent(int level) {
        this.level = level;
    }
}
