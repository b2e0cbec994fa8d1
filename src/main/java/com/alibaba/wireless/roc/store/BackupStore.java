/*
 * Process-wide backup store that wraps one ContainerCache named roc_backup_cache, created when the
 * single instance is built during class loading. Reads, writes and removals go through that cache
 * and catch any exception, logging it. On failure, getCache and clearCache return null, so callers
 * cannot tell a failure from a missing key. The async variants hand the work to the cache's own
 * async methods, and results arrive through AsyncGetCacheCallback.
 */
package com.alibaba.wireless.roc.store;

import com.alibaba.wireless.container.cache.ContainerCache;
import com.alibaba.wireless.core.util.Log;
import com.taobao.alivfssdk.cache.IAVFSCache;

/**
 * 数据备份服务
 */
public class BackupStore {

    private static final BackupStore sInstance = new BackupStore();
    private ContainerCache mContainerCache;

    private BackupStore() {
        initCache();
    }

    public static BackupStore getInstance() {
        return sInstance;
    }

    /**
     * The guard keeps a repeated call from replacing a cache that already exists; the constructor
     * is the only caller here.
     */
    private void initCache() {
        if (mContainerCache != null) {
            return;
        }
        mContainerCache = new ContainerCache("roc_backup_cache");
    }

    /**
     * put data into cache
     *
     * @param key
     * @param value
     */
    public void putCache(String key, Object value) {
        try {
            if (mContainerCache != null) {
                mContainerCache.put(key, value);
            }
        } catch (Exception e) {
            Log.e("BackupStore", "put cache exception:" + e.getMessage());
        }
    }

    /**
     * put data into cache
     *
     * @param key
     * @param value
     */
    public void putCacheAsync(String key, Object value) {
        try {
            if (mContainerCache != null) {
                mContainerCache.putAsync(key, value);
            }
        } catch (Exception e) {
            Log.e("BackupStore", "put cache async exception:" + e.getMessage());
        }
    }

    /**
     * get data from cache
     *
     * @param key
     * @return
     */
    public Object getCache(String key) {
        try {
            if (mContainerCache != null) {
                return mContainerCache.getAsObject(key);
            }
        } catch (Exception e) {
            Log.e("BackupStore", "get cache exception:" + e.getMessage());
        }
        return null;
    }

    /**
     * get data from cache by async
     *
     * @param key
     * @param callback
     */
    public void getCacheAsync(String key, AsyncGetCacheCallback callback) {
        try {
            if (mContainerCache != null) {
                // If the cache is null or this call throws, the callback is not invoked at all.
                mContainerCache.getAsObjectAsync(key, callback);
            }
        } catch (Exception e) {
            Log.e("BackupStore", "get cache exception:" + e.getMessage());
        }
    }

    /**
     * clear data from cache
     *
     * @param key
     * @return
     */
    public Object clearCache(String key) {
        try {
            if (mContainerCache != null) {
                return mContainerCache.remove(key);
            }
        } catch (Exception e) {
            Log.e("BackupStore", "clear cache exception:" + e.getMessage());
        }
        return null;
    }

    /**
     * 查询磁盘是否有缓存
     *
     * @param key
     * @return true 有缓存  false 没有缓存
     */
    public boolean hasCache(String key) {
        // Exceptions from the cache are not caught here and propagate to the caller.
        return mContainerCache.containObjectForKey(key);
    }

    /**
     * Fixes the generic type of IAVFSCache's object-get callback to Object, for use with
     * getCacheAsync.
     */
    public interface AsyncGetCacheCallback extends IAVFSCache.OnObjectGetCallback<Object> {
    }
}
