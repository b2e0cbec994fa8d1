/*
 * Reports native template renders and data updates of one page as DataTrack custom events under
 * CYBER_MONITOR, with the biz and subBiz read from its CyberContext. Only the after-callbacks
 * report. Each sends its key, its end state and the consumeTime it was given, gated by sampling
 * and by the native monitor switch of the page's biz.
 */
package com.alibaba.wireless.cyber.v2.performance

import com.alibaba.wireless.cyber.v2.common.CYBER_MONITOR
import com.alibaba.wireless.cyber.v2.common.KEY_BIZ
import com.alibaba.wireless.cyber.v2.common.KEY_SUB_BIZ
import com.alibaba.wireless.cyber.v2.common.ViewResultState
import com.alibaba.wireless.cyber.v2.common.isSampled
import com.alibaba.wireless.cyber.v2.config.CyberConfigCenter
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.lifecycle.ICyberNativeRenderLifecycle
import com.alibaba.wireless.cyber.v2.model.Component
import com.alibaba.wireless.cyber.v2.model.Template
import com.alibaba.wireless.ut.DataTrack

/**
 * Reports how long each native template render and data update of a page took and how it ended,
 * for the sampled share of calls when the page's biz has its native monitor on.
 */
class NativePerformanceMonitor(private val cyberContext: CyberContext) : ICyberNativeRenderLifecycle {

    private fun report(event: String, key: String?, renderResult: ViewResultState?, consumeTime: Long) {
        val biz = cyberContext.biz ?: return
        if (!isSampled() || !CyberConfigCenter.isNativeMonitorEnable(biz)) {
            return
        }
        // Absent values become the string null: a null key, a null renderResult and a null subBiz
        // each do, since toString() is called on each.
        DataTrack.getInstance().customEvent(event, CYBER_MONITOR, hashMapOf(
            KEY_BIZ to biz,
            KEY_SUB_BIZ to cyberContext.subBiz.toString(),
            "template" to key.toString(),
            "state" to renderResult?.name.toString(),
            "consumeTime" to consumeTime.toString()
        ))
    }

    override val name: String
        get() = "NativePerformanceMonitor"

    override fun beforeRenderTemplate(template: Template?) {
    }

    override fun afterRenderTemplate(template: Template?, renderResult: ViewResultState?, consumeTime: Long) {
        report("native_render", template?.key, renderResult, consumeTime)
    }

    override fun beforeUpdateData(component: Component) {
    }

    override fun afterUpdateData(component: Component, renderResult: ViewResultState?, consumeTime: Long) {
        // Updates are keyed by whatever Component.toString() returns, while renders use the
        // template's key.
        report("native_update_data", component.toString(), renderResult, consumeTime)
    }
}
