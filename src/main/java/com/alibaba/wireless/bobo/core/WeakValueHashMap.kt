/*
 * Caches values without keeping them alive: keys are held by WeakHashMap and values by
 * WeakReference, and get removes an entry whose value was collected and returns null.
 */
package com.alibaba.wireless.bobo.core

import java.lang.ref.WeakReference
import java.util.WeakHashMap

class WeakValueHashMap<K: Any, V: Any> {
    private val mDatabase = WeakHashMap<K, WeakReference<V>>()

    operator fun get(key: K): V? {
        mDatabase[key]?.apply {
            val content = get()
            if (content == null) {
                mDatabase.remove(key)
            }
            return content
        }
        return null
    }

    fun put(key: K, value: V) {
        mDatabase[key] = WeakReference(value)
    }

    fun clear() {
        mDatabase.clear()
    }
}
