package com.alibaba.wireless.mx.cache;

/**
 * A plugin's memory cache: the value kept under a request uri, a copy when clone is set, or null.
 */
public interface IMCache {
    Object getCache(String uri, boolean clone, Class clazz);
}
