/*
 * Stores figures in a two-level concurrent map, creating a page's map when its first figure
 * arrives. A later figure with the same name replaces the earlier one.
 */
package com.alibaba.wireless.container.performance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Performance figures of the pages, by page key and figure name (e.g. "tsp_whpha_tpl_hit").
 */
public class PerformanceDataFetcher {
    private static final PerformanceDataFetcher INSTANCE = new PerformanceDataFetcher();
    private final Map<String, Map<String, String>> mData = new ConcurrentHashMap<>();

    public static PerformanceDataFetcher getInstance() {
        return INSTANCE;
    }

    public void putPerformanceData(String pageKey, String key, String value) {
        // Null parts are dropped, because ConcurrentHashMap rejects null keys and values.
        if (pageKey == null || key == null || value == null) {
            return;
        }
        mData.computeIfAbsent(pageKey, k -> new ConcurrentHashMap<>()).put(key, value);
    }
}
