/*
 * Relays performance events (big-core binding, CPU boost, same-node binds, and view-holder cache
 * put, get and hit) to observers held in a HashMap keyed by observer name, so delivery order is
 * unspecified and an equal name replaces an earlier observer. The constructor registers a
 * LogCyberLifecycle and a CyberPerformanceMonitor built from the same context.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.common.LogCyberLifecycle
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.performance.CyberPerformanceMonitor

class CyberPerformanceLifecycle(private val cyberContext: CyberContext) :
    ICyberPerformanceLifecycle {

    private val observers = hashMapOf<String, ICyberPerformanceLifecycle>()

    init {
        registerObserver(LogCyberLifecycle(cyberContext))
        registerObserver(CyberPerformanceMonitor(cyberContext))
    }

    fun registerObserver(observer: ICyberPerformanceLifecycle) {
        observers[observer.name] = observer
    }

    fun unregisterObserver(observer: ICyberPerformanceLifecycle) {
        observers.remove(observer.name)
    }

    /**
     * The outcome arrives as an Int here while onBoostCpu takes a Boolean; in both cases the value
     * is forwarded without interpretation.
     */
    override fun onBindBigCore(isSucceed: Int) {
        for (l in observers) {
            l.value.onBindBigCore(isSucceed)
        }
    }

    override fun onBoostCpu(isSucceed: Boolean) {
        for (l in observers) {
            l.value.onBoostCpu(isSucceed)
        }
    }

    override fun onBindSameNode(position: Int, node: Any) {
        for (l in observers) {
            l.value.onBindSameNode(position, node)
        }
    }

    /**
     * A null template name is passed on as is; onGetViewHolderCache carries only the view type.
     */
    override fun onPutViewHolderCache(viewType: Int, template: String?) {
        for (l in observers) {
            l.value.onPutViewHolderCache(viewType, template)
        }
    }

    override fun onGetViewHolderCache(viewType: Int) {
        for (l in observers) {
            l.value.onGetViewHolderCache(viewType)
        }
    }

    override fun onHitViewHolderCache(viewType: Int, template: String?) {
        for (l in observers) {
            l.value.onHitViewHolderCache(viewType, template)
        }
    }

    override val name: String
        get() = "CyberPerformanceLifecycle"

}
