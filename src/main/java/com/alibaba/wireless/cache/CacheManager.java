package com.alibaba.wireless.cache;

import com.alibaba.wireless.core.ServiceManager;

/**
 * Values kept across launches in the app's persisted cache (the default DeletableCache of the
 * CacheService).
 */
public class CacheManager {

    public static boolean putPersisted(String key, Object value) {
        return ServiceManager.get(CacheService.class).getDeletableCache().putCache(key, value);
    }

    /**
     * The value stored under the key, or null.
     */
    public static Object getPersisted(String key) {
        return ServiceManager.get(CacheService.class).getDeletableCache().getCache(key);
    }
}
