package com.alibaba.wireless.actwindow.winevent;

import com.alibaba.fastjson.JSONObject;

/**
 * An event for one pop window, named by its container's event hash (e.g. "PopupDismiss",
 * "CloseAndNav" with navUrl/method/data).
 */
public class WindowHashBridgeEvent {

    private final int targetHashId;
    private final String eventName;
    private final JSONObject eventParam;

    public WindowHashBridgeEvent(int targetHashId, String eventName, JSONObject eventParam) {
        this.targetHashId = targetHashId;
        this.eventName = eventName;
        this.eventParam = eventParam != null ? eventParam : new JSONObject();
    }

    public int getTargetHashId() {
        return targetHashId;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getEventParam() {
        return eventParam;
    }
}
