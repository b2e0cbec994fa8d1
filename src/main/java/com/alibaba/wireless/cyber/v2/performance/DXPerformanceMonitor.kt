/*
 * Turns the DX pre-create and render callbacks of one page into DataTrack custom events under
 * CYBER_MONITOR. Both after-callbacks go through report, which reads the biz and subBiz from the
 * page's CyberContext, so a context without a biz reports nothing. The before-callbacks do
 * nothing.
 */
package com.alibaba.wireless.cyber.v2.performance

import com.alibaba.wireless.cyber.v2.common.CYBER_MONITOR
import com.alibaba.wireless.cyber.v2.common.KEY_BIZ
import com.alibaba.wireless.cyber.v2.common.KEY_SUB_BIZ
import com.alibaba.wireless.cyber.v2.common.ViewResultState
import com.alibaba.wireless.cyber.v2.common.isSampled
import com.alibaba.wireless.cyber.v2.config.CyberConfigCenter
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.lifecycle.ICyberDXRenderLifecycle
import com.alibaba.wireless.ut.DataTrack
import com.taobao.android.dinamicx.DXError
import com.taobao.android.dinamicx.DXPerformInfo
import com.taobao.android.dinamicx.template.download.DXTemplateItem

/**
 * Reports each DX pre-creation and render of a page (template, error, cache hit status and the
 * engine's tracking data), for the sampled share of calls when the page's biz has its DX monitor on.
 */
class DXPerformanceMonitor(private val cyberContext: CyberContext) : ICyberDXRenderLifecycle {

    private fun report(event: String, template: DXTemplateItem?, dxError: DXError?,
                       trackData: Map<String, String>?, hitStatus: Int, extra: Map<String, String> = emptyMap()) {
        val biz = cyberContext.biz ?: return
        if (!isSampled() || !CyberConfigCenter.isDxMonitorEnable(biz)) {
            return
        }
        // Keys are added in this order: the engine's tracking data, then the extra arguments, then
        // the fixed keys. A tracking entry named success or template is therefore overwritten by
        // the value set here.
        val args = HashMap<String, String>()
        trackData?.let { args.putAll(it) }
        args.putAll(extra)
        args[KEY_BIZ] = biz
        args[KEY_SUB_BIZ] = cyberContext.subBiz.toString()
        // A null template gives null_null, and success is true exactly when dxError is null.
        args["template"] = "${template?.name}_${template?.version}"
        args["success"] = (dxError == null).toString()
        args["hitStatus"] = hitStatus.toString()
        DataTrack.getInstance().customEvent(event, CYBER_MONITOR, args)
    }

    override fun getName(): String = "DXPerformanceMonitor"

    override fun beforePreCreate(template: DXTemplateItem?) {
    }

    override fun afterPreCreate(
        template: DXTemplateItem?,
        renderState: ViewResultState,
        dxError: DXError?,
        dxPrefInfo: DXPerformInfo?,
        perfromTrackData: Map<String, String>?,
        hitStatus: Int
    ) {
        // Only the pre-create event adds the render state's name under state.
        report("dx_pre_create", template, dxError, perfromTrackData, hitStatus, mapOf("state" to renderState.name))
    }

    override fun beforeRenderTemplate(template: DXTemplateItem?) {
    }

    override fun afterRenderTemplate(
        template: DXTemplateItem?,
        dxError: DXError?,
        dxPrefInfo: DXPerformInfo?,
        perfromTrackData: Map<String, String>?,
        hitStatus: Int
    ) {
        // Render events carry the same fields as pre-create ones, except state.
        report("dx_render", template, dxError, perfromTrackData, hitStatus)
    }
}
