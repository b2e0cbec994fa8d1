/*
 * Broadcasts native rendering events (template render and component data update, each as a
 * before/after pair) to observers in a HashMap keyed by observer name. Each call forwards its
 * arguments unchanged to every registered value; the after calls carry the render result and a
 * consumeTime supplied by the caller. The constructor registers a LogCyberLifecycle and a
 * NativePerformanceMonitor; a later observer with the same name replaces the earlier one, and
 * unregistering removes by name rather than by identity.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.common.LogCyberLifecycle
import com.alibaba.wireless.cyber.v2.common.ViewResultState
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.model.Component
import com.alibaba.wireless.cyber.v2.model.Template
import com.alibaba.wireless.cyber.v2.performance.NativePerformanceMonitor

class CyberNativeRenderLifecycle(cyberContext: CyberContext) : ICyberNativeRenderLifecycle {

    private val observers = hashMapOf<String, ICyberNativeRenderLifecycle>()

    init {
        registerObserver(LogCyberLifecycle(cyberContext))
        registerObserver(NativePerformanceMonitor(cyberContext))
    }

    fun registerObserver(observer: ICyberNativeRenderLifecycle) {
        observers[observer.name] = observer
    }

    fun unregisterObserver(observer: ICyberNativeRenderLifecycle) {
        observers.remove(observer.name)
    }

    /**
     * The template may be null and is handed to observers as is.
     */
    override fun beforeRenderTemplate(template: Template?) {
        for (l in observers) {
            l.value.beforeRenderTemplate(template)
        }
    }

    override fun afterRenderTemplate(
        template: Template?,
        renderResult: ViewResultState?, consumeTime: Long
    ) {

        for (l in observers) {
            l.value.afterRenderTemplate(template, renderResult,consumeTime)
        }
    }

    override fun beforeUpdateData(component: Component) {
        for (l in observers) {
            l.value.beforeUpdateData(component)
        }
    }

    override fun afterUpdateData(
        component: Component,
        renderResult: ViewResultState?, consumeTime: Long
    ) {

        for (l in observers) {
            l.value.afterUpdateData(component, renderResult,consumeTime)
        }
    }

    override val name: String
        get() = "CyberNativeRenderLifecycle"

}
