package com.alibaba.wireless.cyber.v2.lifecycle

/**
 * Performance events of a page: CPU binding and boosting, skipped binds and the view holder cache.
 */
interface ICyberPerformanceLifecycle {

    val name: String

    fun onBindBigCore(isSucceed: Int)

    fun onBoostCpu(isSucceed: Boolean)

    fun onBindSameNode(position: Int, node: Any)

    fun onPutViewHolderCache(viewType: Int, template: String?)

    fun onGetViewHolderCache(viewType: Int)

    fun onHitViewHolderCache(viewType: Int, template: String?)
}
