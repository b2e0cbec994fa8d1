/*
 * Pools view holder cache entries under integer keys and hands out each stored entry at most once,
 * even when threads put and take at the same time.
 */
package com.alibaba.wireless.cyber.v2.cache

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * viewHolder缓存中心
 *
 */
class ViewHolderCacheCenter {

    private val viewHolderCacheMap = ConcurrentHashMap<Int, CopyOnWriteArrayList<ViewHolderCacheResource>>()

    fun putViewHolderCache(key: Int, viewHolderCacheResource: ViewHolderCacheResource) {
        var list = viewHolderCacheMap[key]
        if (list == null) {
            list = CopyOnWriteArrayList<ViewHolderCacheResource>()
            // If another thread inserted a list first, putIfAbsent returns that list, so both
            // threads add to the same one.
            list = viewHolderCacheMap.putIfAbsent(key, list) ?: list
        }

        list.add(viewHolderCacheResource)
    }

    fun getViewHolderCache(key: Int): ViewHolderCacheResource? {
        val list = viewHolderCacheMap[key] ?: return null

        // If another thread already removed this entry, remove returns false and the lookup
        // retries; an absent or empty list gives null.
        return list.firstOrNull()?.let {
            // 取一个则需要移除，否则item复用，会出现重复视图
            if (list.remove(it)) it else getViewHolderCache(key)
        } ?: null
    }
}
