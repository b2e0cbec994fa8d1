/*
 * Builds and caches action handlers keyed by the ActionType string value. Only weak references are
 * kept, so a handler can be collected and is then rebuilt on the next request.
 */
package com.alibaba.wireless.bizassistant.handler

import java.lang.ref.WeakReference
import java.util.EnumMap

object ActionHandlerFactory {
    private val handlerCache = mutableMapOf<String, WeakReference<ActionHandler>>()


    /**
     * Only URL, MTOP and BUBBLE have factories; HORIZONTAL_EXPAND has none.
     */
    private val handlerMap: EnumMap<ActionType, () -> ActionHandler> = EnumMap(ActionType::class.java)

    init {
        handlerMap[ActionType.URL] = { URLActionHandler() }
        handlerMap[ActionType.MTOP] = { MTOPActionHandler() }
        handlerMap[ActionType.BUBBLE] = { BubbleActionHandler() }
    }


    fun get(type: ActionType): ActionHandler? {
        val value = type.value
        val cachedWeak = handlerCache[value]
        cachedWeak?.get()?.let {
            return it
        }
        val factory = handlerMap[type]
        // An ActionType without a factory throws IllegalStateException here, whereas get(String)
        // returns null for the same case.
        val newHandler = (factory?.invoke() ?: error("ActionHandler type not defined"))
        handlerCache[value] = WeakReference(newHandler)
        return newHandler
    }

    fun get(typeStr: String): ActionHandler? {
        val cachedWeak = handlerCache[typeStr]
        cachedWeak?.get()?.let {
            return it
        }
        return ActionType.from(typeStr)
            ?.let { handlerMap[it]?.invoke()?.also { type -> handlerCache[typeStr] = WeakReference(type) } }
    }

}
