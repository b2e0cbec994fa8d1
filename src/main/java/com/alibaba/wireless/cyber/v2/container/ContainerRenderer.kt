package com.alibaba.wireless.cyber.v2.container

import java.util.concurrent.ConcurrentHashMap

/**
 * The container renderers by structure type ("Column", ...), which pages look up to build a
 * protocol's structure. A business may register its own renderer for a type; it is asked first.
 * Nothing in the app registers a renderer yet, so a lookup answers null and the callers skip
 * what they would have rendered.
 */
object ContainerRenderer {

    private val renderers = ConcurrentHashMap<String, IContainerRenderer>()

    fun register(type: String, renderer: IContainerRenderer, biz: String? = null) {
        renderers[key(type, biz)] = renderer
    }

    @JvmOverloads
    fun get(type: String?, biz: String? = null): IContainerRenderer? {
        type ?: return null
        return renderers[key(type, biz)] ?: renderers[key(type, null)]
    }

    private fun key(type: String, biz: String?) = if (biz.isNullOrEmpty()) type else "$biz/$type"
}
