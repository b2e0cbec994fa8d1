package com.taobao.message.container.tool

/**
 * Descriptions of the container's event names for the debug window. The app gives none, so
 * every name is shown without one (get answers null).
 */
object EventsDictionary {

    private val mDescriptions = emptyMap<String, String>()

    @JvmStatic
    fun get(name: String): String? = mDescriptions[name]
}
