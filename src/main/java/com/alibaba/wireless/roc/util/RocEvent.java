package com.alibaba.wireless.roc.util;

import java.util.HashMap;
import java.util.Map;

/**
 * An event a roc page's components post on the page's event bus: a type and its parameters.
 */
public class RocEvent {

    private final String type;
    private final Map<String, String> params;

    public RocEvent(String type, Map<String, String> params) {
        this.type = type;
        this.params = params == null ? new HashMap<String, String>() : params;
    }

    public String getType() {
        return type;
    }

    public String getParam(String key) {
        return params.get(key);
    }
}
