/*
 * Fans out page-load lifecycle events to a list of observers: each override loops over the list
 * and forwards the same call with the same arguments, in registration order. The constructor puts
 * a LogCyberLifecycle built from the context into the list first, so that logger always hears
 * every event before any observer added later. Observers can only be added, never removed, and
 * nothing checks for duplicates.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.common.LogCyberLifecycle
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.model.Component

class CyberLoadLifecycle(cyberContext: CyberContext) : ICyberLoadLifecycle {
    /**
     * Backed by an ArrayList; adding an observer from inside a callback while a loop runs would
     * change the list under its iterator and make that loop throw.
     */
    private val observers = mutableListOf<ICyberLoadLifecycle>()

    init {
        registerObserver(LogCyberLifecycle(cyberContext))
    }

    /**
     * Appends without a check, so registering the same instance twice makes it receive each event
     * twice.
     */
    fun registerObserver(observer: ICyberLoadLifecycle) {
        observers.add(observer)
    }

    override fun onPreRenderProtocolStarted() {
        for (l in observers) {
            l.onPreRenderProtocolStarted()
        }
    }

    override fun onPreRenderNoProtocol() {
        for (l in observers) {
            l.onPreRenderNoProtocol()
        }
    }

    override fun onPreRenderProtocolFinished() {
        for (l in observers) {
            l.onPreRenderProtocolFinished()
        }
    }

    override fun onPreRenderComponentStarted(component: Component) {
        for (l in observers) {
            l.onPreRenderComponentStarted(component)
        }
    }

    override fun onPreRenderComponentFinished(component: Component) {
        for (l in observers) {
            l.onPreRenderComponentFinished(component)
        }
    }

    override fun onLoadNoProtocolCache() {
        for (l in observers) {
            l.onLoadNoProtocolCache()
        }
    }

    override fun onLoadHitViewCache() {
        for (l in observers) {
            l.onLoadHitViewCache()
        }
    }

    override fun onLoadHitProtocolCache() {
        for (l in observers) {
            l.onLoadHitProtocolCache()
        }
    }

    override fun onLoadRequest() {
        for (l in observers) {
            l.onLoadRequest()
        }
    }

    override fun onLoadRequestSucceed() {
        for (l in observers) {
            l.onLoadRequestSucceed()
        }
    }

    override fun onLoadRequestFailed() {
        for (l in observers) {
            l.onLoadRequestFailed()
        }
    }

    override fun onRenderProtocol() {
        for (l in observers) {
            l.onRenderProtocol()
        }
    }

    override fun onRenderRootView() {
        for (l in observers) {
            l.onRenderRootView()
        }
    }

    override fun onRefresh() {
        for (l in observers) {
            l.onRefresh()
        }
    }

    /**
     * The page number is passed through unchanged; it is neither checked nor stored here.
     */
    override fun onLoadMore(page: Int) {
        for (l in observers) {
            l.onLoadMore(page)
        }
    }

}
