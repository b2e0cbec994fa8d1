package com.alibaba.wireless.privatedomain.moments.event;

import com.alibaba.fastjson.JSONObject;

/**
 * Posted on the default EventBus when a card's state changed elsewhere (a page or a follow):
 * cards whose comparedField equals comparedValue get the values of keyPath.
 */
public class StatusSyncEvent {
    private final String comparedField;
    private final String comparedValue;
    private final JSONObject keyPath;

    public StatusSyncEvent(String comparedField, String comparedValue, JSONObject keyPath) {
        this.comparedField = comparedField;
        this.comparedValue = comparedValue;
        this.keyPath = keyPath;
    }

    public String getComparedField() {
        return comparedField;
    }

    public String getComparedValue() {
        return comparedValue;
    }

    public JSONObject getKeyPath() {
        return keyPath;
    }
}
