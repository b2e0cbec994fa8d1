package com.alibaba.wireless.cache;

/**
 * A named cache of serializable values by key, kept on disk so it outlives the process, that
 * the user can clear from the settings.
 */
public interface DeletableCache {

    /** The stored value, or null when there is none or it can no longer be read. */
    Object getCache(String key);

    boolean putCache(String key, Object value);

    void removeCache(String key);

    /** Bytes the cache takes on disk. */
    long getCacheSize();

    /** Removes every entry. */
    void clean();
}
