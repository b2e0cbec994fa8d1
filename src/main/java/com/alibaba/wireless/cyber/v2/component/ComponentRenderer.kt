package com.alibaba.wireless.cyber.v2.component

import com.taobao.android.abilitykit.AKIBuilderAbility
import com.taobao.android.dinamicx.IDXEventHandler
import java.util.concurrent.ConcurrentHashMap

/**
 * Renders the components of cyber pages. Its DinamicX renderer keeps the event handlers that
 * businesses register per scene and namespace, and the ability builders for their event chains.
 */
object ComponentRenderer {

    val dxRenderer = DXRenderer()

    class DXRenderer {

        private val handlers = ConcurrentHashMap<String, ConcurrentHashMap<Long, IDXEventHandler>>()

        private val abilities = ConcurrentHashMap<String, ConcurrentHashMap<Long, AKIBuilderAbility<*>>>()

        fun register(scene: String, namespace: String, eventId: Long, handler: IDXEventHandler) {
            handlers.getOrPut("$scene/$namespace") { ConcurrentHashMap() }[eventId] = handler
        }

        fun register(scene: String, namespace: String, abilityId: Long, builder: AKIBuilderAbility<*>) {
            abilities.getOrPut("$scene/$namespace") { ConcurrentHashMap() }[abilityId] = builder
        }

        /**
         * The handler registered for the event in the scene and namespace; null when none is.
         */
        fun getEventHandler(scene: String, namespace: String, eventId: Long): IDXEventHandler? {
            return handlers["$scene/$namespace"]?.get(eventId)
        }
    }
}
