/*
 * Sends DX engine and template events to DataTrack as custom events under CYBER_MONITOR. Each
 * reporting callback builds a small map of string arguments and passes it to report, together with
 * the biz the event is filed under. report drops the event unless isSampled() answers true and the
 * DX monitor switch of that biz is on. Template events are filed under GLOBAL_DX_BIZ, not under a
 * page's biz, so that one switch governs all of them.
 */
package com.alibaba.wireless.cyber.v2.performance

import com.alibaba.wireless.cyber.v2.common.CYBER_MONITOR
import com.alibaba.wireless.cyber.v2.common.DXDownloadState
import com.alibaba.wireless.cyber.v2.common.GLOBAL_DX_BIZ
import com.alibaba.wireless.cyber.v2.common.KEY_BIZ
import com.alibaba.wireless.cyber.v2.common.KEY_SUB_BIZ
import com.alibaba.wireless.cyber.v2.common.isSampled
import com.alibaba.wireless.cyber.v2.config.CyberConfigCenter
import com.alibaba.wireless.cyber.v2.lifecycle.ICyberDXLifecycle
import com.alibaba.wireless.cyber.v2.model.Template
import com.alibaba.wireless.ut.DataTrack
import com.taobao.android.abilitykit.AKIBuilderAbility
import com.taobao.android.dinamicx.IDXEventHandler
import com.taobao.android.dinamicx.expression.parser.IDXDataParser
import com.taobao.android.dinamicx.template.download.DXTemplateItem
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode

/**
 * Reports the DX engine's set-up time and the outcome of template downloads and pre-renders, for
 * the sampled share of calls of a biz whose DX monitor is on. Registrations are not measured.
 */
class DXGlobalPerformanceMonitor : ICyberDXLifecycle {

    /**
     * isSampled() is checked first, so the config lookup runs only for sampled calls; the event
     * gets a new map in which KEY_BIZ replaces any key of the same name in args.
     */
    private fun report(biz: String, event: String, args: Map<String, String>) {
        if (!isSampled() || !CyberConfigCenter.isDxMonitorEnable(biz)) {
            return
        }
        DataTrack.getInstance().customEvent(event, CYBER_MONITOR, HashMap(args) + (KEY_BIZ to biz))
    }

    override fun getName(): String = "DXGlobalPerformanceMonitor"

    override fun onEngineBuilt(biz: String, subBiz: String?, consumeTime: Long) {
        // subBiz goes into the arguments, as the string null when absent, because report adds only
        // the biz.
        report(biz, "dx_engine_built", mapOf(KEY_SUB_BIZ to subBiz.toString(), "consumeTime" to consumeTime.toString()))
    }

    override fun onRegister(biz: String, subBiz: String?, viewIdentify: Long, dxWidgetNodeBuilder: IDXBuilderWidgetNode) {
    }

    override fun onRegister(biz: String, subBiz: String?, eventIdentify: Long, eventHandler: IDXEventHandler) {
    }

    override fun onRegister(biz: String, subBiz: String?, parserIdentify: Long, parser: IDXDataParser) {
    }

    override fun onRegister(biz: String, subBiz: String?, atomicEventKey: Long, baseAbility: AKIBuilderAbility<Any>) {
    }

    override fun onPreDownloadTemplateChanged(templateStr: String?) {
    }

    override fun onPreDownloadTemplateStarted(templates: Set<Template>) {
    }

    override fun onDownloadTemplateStarted(templates: ArrayList<DXTemplateItem>) {
    }

    override fun onDownloadTemplateSucceed(template: DXTemplateItem, reason: DXDownloadState) {
        // The template is named as name_version, e.g. name card and version 3 give card_3; the
        // DXDownloadState is not sent, only success true or false.
        report(GLOBAL_DX_BIZ, "dx_template_download", mapOf("template" to "${template.name}_${template.version}", "success" to "true"))
    }

    override fun onDownloadTemplateFailed(template: DXTemplateItem, reason: DXDownloadState) {
        report(GLOBAL_DX_BIZ, "dx_template_download", mapOf("template" to "${template.name}_${template.version}", "success" to "false"))
    }

    override fun onPreRenderTemplateFinished(template: DXTemplateItem, consumeTime: Long) {
        report(GLOBAL_DX_BIZ, "dx_template_prerender", mapOf("template" to "${template.name}_${template.version}", "consumeTime" to consumeTime.toString()))
    }
}
