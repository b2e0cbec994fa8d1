package com.alibaba.wireless.cache;

/**
 * The app's cache service, got from ServiceManager.
 */
public interface CacheService {

    /** The default cache (network results and the like). */
    DeletableCache getDeletableCache();

    /** The cache of that name, apart from the others. */
    DeletableCache getDeletableCache(String name);
}
