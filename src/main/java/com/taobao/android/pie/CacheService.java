/*
 * Static factories that each build a new native-backed pie_dynamic.CacheService; nothing is cached
 * or reused between calls.
 */
package com.taobao.android.pie;

public class CacheService {
    public static pie_dynamic.CacheService of(String name) {
        return new pie_dynamic.CacheService(name);
    }

    public static pie_dynamic.CacheService of(String name, boolean shared) {
        return new pie_dynamic.CacheService(name, shared);
    }
}
