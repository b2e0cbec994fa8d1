package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.model.Component

/**
 * Steps of loading a page: pre-render from cache, the protocol request, rendering, refresh and
 * load more.
 */
interface ICyberLoadLifecycle {

    fun onPreRenderProtocolStarted()

    fun onPreRenderNoProtocol()

    fun onPreRenderProtocolFinished()

    fun onPreRenderComponentStarted(component: Component)

    fun onPreRenderComponentFinished(component: Component)

    fun onLoadNoProtocolCache()

    fun onLoadHitViewCache()

    fun onLoadHitProtocolCache()

    fun onLoadRequest()

    fun onLoadRequestSucceed()

    fun onLoadRequestFailed()

    fun onRenderProtocol()

    fun onRenderRootView()

    fun onRefresh()

    fun onLoadMore(page: Int)
}
