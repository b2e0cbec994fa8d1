/*
 * Holds two process-wide in-memory LRU string caches behind one singleton, one for CSS/JS resource
 * text and one for HTML templates, each with its own budget. Size is counted in characters of the
 * stored value, so the 15 * 1024 * 1024 limit is that many chars, not bytes. Callers put and get
 * by key, trimToSize shrinks both caches to half their budgets, and clear empties both.
 */
package com.alibaba.wireless.windvane.pagecache.intercept.cache;

import android.text.TextUtils;
import android.util.LruCache;

public class ResourceCache {

    /**
     * The budget is in characters, because sizeOf returns value.length().
     */
    private static final int RES_MAX_SIZE = 15 * 1024 * 1024;

    private static final int HTML_MAX_SIZE = 5 * 1024 * 1024;

    private static final ResourceCache instance = new ResourceCache();

    private final LruCache<String, String> resCache;

    private final LruCache<String, String> htmlCache;

    private ResourceCache() {
        resCache = new LruCache<String, String>(RES_MAX_SIZE) {
            @Override
            protected int sizeOf(String key, String value) {
                // An empty value weighs zero, so it takes no room in the budget.
                if (TextUtils.isEmpty(value)) {
                    return 0;
                }
                return value.length();
            }
        };
        htmlCache = new LruCache<String, String>(HTML_MAX_SIZE) {
            @Override
            protected int sizeOf(String key, String value) {
                if (TextUtils.isEmpty(value)) {
                    return 0;
                }
                return value.length();
            }
        };
    }

    public static ResourceCache getInstance() {
        return instance;
    }

    /**
     * 加入CSS/JS等资源到缓存
     *
     * @param key   key
     * @param value value
     */
    public void putRes(String key, String value) {
        resCache.put(key, value);
    }

    /**
     * 获取CSS/JS等资源
     *
     * @param key key
     * @return 数据
     */
    public String getRes(String key) {
        return resCache.get(key);
    }

    /**
     * 加入html到缓存
     *
     * @param key   key
     * @param value value
     */
    public void putHtml(String key, String value) {
        htmlCache.put(key, value);
    }

    /**
     * 获取html
     *
     * @param key key
     * @return 数据
     */
    public String gethtml(String key) {
        return htmlCache.get(key);
    }

    /**
     * Evicts least recently used entries until each cache is at half its limit, for example
     * resources down to 7.5 * 1024 * 1024 chars and HTML down to 2.5 * 1024 * 1024.
     */
    public void trimToSize() {
        resCache.trimToSize(RES_MAX_SIZE / 2);
        htmlCache.trimToSize(HTML_MAX_SIZE / 2);
    }

    public void clear() {
        resCache.evictAll();
        htmlCache.evictAll();
    }

    /**
     * The combined weight in characters of both caches, not a count of entries.
     */
    public int getSize() {
        return resCache.size() + htmlCache.size();
    }
}
