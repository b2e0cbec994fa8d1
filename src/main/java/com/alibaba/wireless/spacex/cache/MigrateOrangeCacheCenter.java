/*
 * Eagerly created singleton that passes Orange namespace config reads and writes straight to one
 * shared OrangeCache; that cache is also a public field, so callers can reach it directly.
 */
package com.alibaba.wireless.spacex.cache;

import com.alibaba.fastjson.JSON;

/**
 * orange迁移跟踪：缓存中心
 */
public class MigrateOrangeCacheCenter {
    private static final String TAG = "MigrateOrangeCacheCenter";
    private static final MigrateOrangeCacheCenter sInstance = new MigrateOrangeCacheCenter();
    public OrangeCache configCache;

    public static MigrateOrangeCacheCenter getInstance() {
        return sInstance;
    }

    private MigrateOrangeCacheCenter() {
        configCache = new OrangeCache();
    }

    public JSON getConfig(String namespace, String groupName) {
        return configCache.getConfigData(namespace, groupName);
    }

    public void cacheConfig(String namespace, String groupName, JSON json) {
        configCache.updateCacheConfig(namespace, groupName, json);
    }
}
