package com.alibaba.wireless.cyber.v2.performance

import com.alibaba.wireless.cyber.v2.common.CYBER_MONITOR
import com.alibaba.wireless.cyber.v2.common.KEY_BIZ
import com.alibaba.wireless.cyber.v2.common.KEY_SUB_BIZ
import com.alibaba.wireless.cyber.v2.common.isSampled
import com.alibaba.wireless.cyber.v2.config.CyberConfigCenter
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.lifecycle.ICyberPerformanceLifecycle
import com.alibaba.wireless.ut.DataTrack

/**
 * Counts the view holder cache lookups and hits of a page and reports the CPU binding results and
 * each hit with the counts so far, for the sampled share of calls when the page's biz has its cyber
 * monitor on.
 */
class CyberPerformanceMonitor(private val cyberContext: CyberContext) : ICyberPerformanceLifecycle {

    private var cacheGets = 0
    private var cacheHits = 0

    private fun report(event: String, args: Map<String, String>) {
        val biz = cyberContext.biz ?: return
        if (!isSampled() || !CyberConfigCenter.isCyberMonitorEnable(biz)) {
            return
        }
        DataTrack.getInstance().customEvent(event, CYBER_MONITOR,
            HashMap(args) + (KEY_BIZ to biz) + (KEY_SUB_BIZ to cyberContext.subBiz.toString()))
    }

    override val name: String
        get() = "CyberPerformanceMonitor"

    override fun onBindBigCore(isSucceed: Int) {
        report("cyber_bind_big_core", mapOf("result" to isSucceed.toString()))
    }

    override fun onBoostCpu(isSucceed: Boolean) {
        report("cyber_boost_cpu", mapOf("success" to isSucceed.toString()))
    }

    override fun onBindSameNode(position: Int, node: Any) {
    }

    override fun onPutViewHolderCache(viewType: Int, template: String?) {
    }

    override fun onGetViewHolderCache(viewType: Int) {
        cacheGets++
    }

    override fun onHitViewHolderCache(viewType: Int, template: String?) {
        cacheHits++
        report("cyber_view_holder_cache_hit", mapOf(
            "template" to template.toString(), "gets" to cacheGets.toString(), "hits" to cacheHits.toString()))
    }
}
