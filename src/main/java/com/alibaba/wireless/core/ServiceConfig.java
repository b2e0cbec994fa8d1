package com.alibaba.wireless.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings handed to a service when ServiceManager initialises it: plain string values by key.
 */
public class ServiceConfig {

    private final Map<String, String> values = new HashMap<String, String>();

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
