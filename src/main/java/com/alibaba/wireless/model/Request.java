package com.alibaba.wireless.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters a DataEngine run hands to each of its pipelines.
 */
public class Request {

    private final Map<String, Object> params = new HashMap<>();

    public static Request create() {
        return new Request();
    }

    public Request addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Object getParam(String key) {
        return params.get(key);
    }
}
