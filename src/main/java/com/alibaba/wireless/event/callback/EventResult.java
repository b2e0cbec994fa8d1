package com.alibaba.wireless.event.callback;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer of an event: the result text (a status or error code) and the data.
 */
public class EventResult {

    private final String result;
    private final Map<String, Object> dataMap;

    public EventResult(String result, Map<String, Object> dataMap) {
        this.result = result;
        this.dataMap = dataMap == null ? new HashMap<String, Object>() : dataMap;
    }

    public String getResult() {
        return result;
    }

    public Map<String, Object> getDataMap() {
        return dataMap;
    }
}
