/*
 * Holds key-to-value maps per namespace. A namespace's map is built lazily on first access from a
 * registered builder class. Register a builder with putMapBuilder before the first access, or it
 * is ignored while a map already exists. release drops the built maps but keeps the builder
 * registrations, so the next access builds them again.
 */
package com.taobao.android.nsmap

import android.util.Log
import com.alibaba.wireless.depdog.Dog

/**
 * 命名空间组装中心
 */
open class NamespaceMapCenter<T> {

    companion object {
        init {
            Dog.watch(354, "com.taobao.android:tb_ability_kit")
        }
    }

    private val nsBuilderClsMap = mutableMapOf<String, Class<IMapBuilder<T>>>()
    private var objMap = mutableMapOf<String, MutableMap<String, T>>()

    fun get(key: String, namespace: String): T? {
        return getMap(namespace)?.get(key)
    }

    fun put(key: String, namespace: String, value: T) {
        (getMap(namespace) ?: mutableMapOf()).also {
            it[key] = value
            objMap[namespace] = it
        }
    }

    fun putMapBuilder(namespace: String, map: Class<IMapBuilder<T>>) {
        nsBuilderClsMap[namespace] = map
    }

    fun getMap(namespace: String): MutableMap<String, T>? {

        if (!objMap.containsKey(namespace)) {
            val builderCls = nsBuilderClsMap[namespace]
            builderCls?.let {
                try {
                    // The builder class needs a public no-argument constructor. On failure the
                    // error is logged and the namespace stays absent, so the next getMap tries to
                    // build it again.
                    objMap[namespace] = it.newInstance().buildMap().toMutableMap()
                } catch (e: Exception) {
                    Log.e("NamespaceMapCenter", "buildMap failed for namespace $namespace", e)
                }
            }
        }

        return objMap[namespace]
    }

    fun release() {
        objMap = mutableMapOf()
    }

    fun release(namespace: String) {
        objMap.remove(namespace)
    }
}
