package com.alibaba.wireless.config;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings that "Config" tasks hand out at run time, read by key where they apply.
 */
public class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();
    private final ConcurrentHashMap<String, Object> configs = new ConcurrentHashMap<>();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public void putConfig(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            configs.remove(key);
        } else {
            configs.put(key, value);
        }
    }

    public Object getConfig(String key) {
        return key == null ? null : configs.get(key);
    }
}
