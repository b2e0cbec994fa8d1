/*
 * Holds a process-wide map from business plus scene to a cached string, backed by a
 * ConcurrentHashMap. Keys are the two parts joined with nothing between, so ("ab", "c") and ("a",
 * "bc") share the key "abc".
 */
package com.alibaba.wireless.privatedomain.moments.cache;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class FirstScreenCache {
    public static final String BIZ_PRIVATE_DOMAIN = "privateDomain";

    private ConcurrentHashMap<String, String> dataCache;
    private static FirstScreenCache instance = new FirstScreenCache();

    private FirstScreenCache() {
        dataCache = new ConcurrentHashMap<>(512);
    }

    public static FirstScreenCache getInstance() {
        return instance;
    }

    public void putData(String biz, String scene, String data) {
        // Only put checks for empty parts; the lookups join whatever they are given.
        // ConcurrentHashMap rejects null values, so putting null data throws.
        if (TextUtils.isEmpty(biz) || TextUtils.isEmpty(scene)) {
            return;
        }
        String key = biz + scene;
        dataCache.put(key, data);
    }

    public String getData(String biz, String scene) {
        String key = biz + scene;
        return dataCache.get(key);
    }

    public boolean containsKey(String key, String scene) {
        String key1 = key + scene;
        return dataCache.containsKey(key1);
    }
}
