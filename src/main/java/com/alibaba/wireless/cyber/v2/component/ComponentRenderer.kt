package com.alibaba.wireless.cyber.v2.component

import com.taobao.android.dinamicx.IDXEventHandler
import java.util.concurrent.ConcurrentHashMap

/**
 * Renders the components of cyber pages. Its DinamicX renderer keeps the event handlers that
 * businesses register per scene and namespace.
 */
object ComponentRenderer {

    val dxRenderer = DXRenderer()

    class DXRenderer {

        private val handlers = ConcurrentHashMap<String, ConcurrentHashMap<Long, IDXEventHandler>>()

        fun register(scene: String, namespace: String, eventId: Long, handler: IDXEventHandler) {
            handlers.getOrPut("$scene/$namespace") { ConcurrentHashMap() }[eventId] = handler
        }

        /**
         * The handler registered for the event in the scene and namespace; null when none is.
         */
        fun getEventHandler(scene: String, namespace: String, eventId: Long): IDXEventHandler? {
            return handlers["$scene/$namespace"]?.get(eventId)
        }
    }
}
