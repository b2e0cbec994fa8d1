/*
 * Keeps SSR settings in one process-wide concurrent map keyed by name, so they can be read and
 * written from any thread.
 */
package com.alibaba.wireless.windvane.ssr;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Server-side-render settings ("SSRConfig" tasks): fatigue, black/white lists, url query.
 */
public class SSRConfigCenter {
    private static final SSRConfigCenter INSTANCE = new SSRConfigCenter();
    private final ConcurrentHashMap<String, Object> configs = new ConcurrentHashMap<>();

    public static SSRConfigCenter getInstance() {
        return INSTANCE;
    }

    public void putConfig(String key, Object value) {
        if (key == null) {
            return;
        }
        // ConcurrentHashMap rejects null values, so a null value is turned into removing the key
        // instead.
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
