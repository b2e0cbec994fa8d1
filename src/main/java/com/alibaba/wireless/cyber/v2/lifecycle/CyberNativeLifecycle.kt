/*
 * Process-wide singleton that forwards registration events to observers held in a map keyed by
 * observer name, so an equal name replaces the earlier entry; a logger is added on first use, and
 * delivery order follows the HashMap rather than registration.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.common.LogNativeLifecycle

object CyberNativeLifecycle : ICyberNativeLifecycle {

    private val observers = hashMapOf<String, ICyberNativeLifecycle>()

    init {
        registerObserver(LogNativeLifecycle())
    }

    fun registerObserver(observer: ICyberNativeLifecycle) {
        observers[observer.name] = observer
    }

    /**
     * Drops whatever observer is stored under this name, even if it is a different instance.
     */
    fun unregisterObserver(observer: ICyberNativeLifecycle) {
        observers.remove(observer.name)
    }

    override fun onRegister(biz: String, subBiz: String?, key: String, supplier: Any) {
        for (l in observers.values) {
            l.onRegister(biz, subBiz, key, supplier)
        }
    }

    override fun onRegister(key: String, supplier: Any) {
        for (l in observers.values) {
            l.onRegister(key, supplier)
        }
    }


    override val name: String
        get() = "CyberNativeLifecycle"

}
