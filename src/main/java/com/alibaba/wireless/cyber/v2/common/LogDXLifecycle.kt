/*
 * Records DinamicX engine events for debugging: engine setup, registration of widgets, events,
 * parsers and abilities, template downloads and pre-rendering. Each callback first checks needLog.
 * It then writes one line through CyberLog.d and adds a titled list of key and value pairs to
 * CyberDevInfoCollection. Nothing is recorded unless the build is debug, the debug tool is open or
 * debug logging is enabled for GLOBAL_DX_BIZ in the config center. The class keeps no state of its
 * own, so the callbacks can arrive in any order.
 */
package com.alibaba.wireless.cyber.v2.common

import com.alibaba.fastjson.JSON
import com.alibaba.wireless.core.util.Global
import com.alibaba.wireless.cyber.v2.config.CyberConfigCenter
import com.alibaba.wireless.cyber.v2.lifecycle.ICyberDXLifecycle
import com.alibaba.wireless.cyber.v2.model.Template
import com.alibaba.wireless.cyber.v2.preview.CyberDevInfoCollection
import com.taobao.android.abilitykit.AKIBuilderAbility
import com.taobao.android.dinamicx.IDXEventHandler
import com.taobao.android.dinamicx.expression.parser.IDXDataParser
import com.taobao.android.dinamicx.template.download.DXTemplateItem
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode

internal class LogDXLifecycle : ICyberDXLifecycle {

    /**
     * Checked again on every callback rather than cached, so turning the debug tool or the config
     * switch on or off takes effect at the next event.
     */
    private fun needLog(): Boolean {
        return Global.isDebug() || isDebugOpen() || CyberConfigCenter.isDebugLogEnable(GLOBAL_DX_BIZ)
    }

    override fun onEngineBuilt(biz: String, subBiz: String?, consumeTime: Long) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onEngineBuilt: biz=$biz, subBiz=$subBiz, consumeTime=$consumeTime")
        // subBiz is written with toString, so a null subBiz appears here as the text null, unlike
        // the registration entries, which leave it out.
        CyberDevInfoCollection.add(
            "引擎初始化", listOf(KEY_BIZ to biz, KEY_SUB_BIZ to subBiz.toString())
        )
    }

    override fun onRegister(
        biz: String,
        subBiz: String?,
        viewIdentify: Long,
        dxWidgetNodeBuilder: IDXBuilderWidgetNode,
    ) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onRegister: viewIdentify=$viewIdentify, dxWidgetNodeBuilder=$dxWidgetNodeBuilder")

        // The pairs keep insertion order: hash, then the widget class, then biz and subBiz, each
        // added only when present and non-empty.
        val detail = mutableListOf<Pair<String, String>>().also {
            it.add("hash" to viewIdentify.toString())
            // qualifiedName is null for anonymous or local classes, and toString turns that into
            // the text null.
            it.add("widget" to dxWidgetNodeBuilder::class.qualifiedName.toString())
            if (biz.isNotEmpty()) {
                it.add(KEY_BIZ to biz)
            }
            if (subBiz != null && subBiz.isNotEmpty()) {
                it.add(KEY_SUB_BIZ to subBiz)
            }
        }

        CyberDevInfoCollection.add(
            "注册控件", detail
        )
    }

    override fun onRegister(
        biz: String,
        subBiz: String?,
        eventIdentify: Long,
        eventHandler: IDXEventHandler,
    ) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onRegister: eventIdentify=$eventIdentify, eventHandler=$eventHandler")

        // Built the same way as the widget entry, with the handler class stored under the event
        // key.
        val detail = mutableListOf<Pair<String, String>>().also {
            it.add("hash" to eventIdentify.toString())
            it.add("event" to eventHandler::class.qualifiedName.toString())
            if (biz.isNotEmpty()) {
                it.add(KEY_BIZ to biz)
            }
            if (subBiz != null && subBiz.isNotEmpty()) {
                it.add(KEY_SUB_BIZ to subBiz)
            }
        }

        CyberDevInfoCollection.add(
            "注册事件", detail
        )
    }

    override fun onRegister(
        biz: String,
        subBiz: String?,
        parserIdentify: Long,
        DXDataParser: IDXDataParser,
    ) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onRegister: parserIdentify=$parserIdentify, DXDataParser=$DXDataParser")

        // Same layout as the other registration entries, with the parser class stored under the
        // expression key.
        val detail = mutableListOf<Pair<String, String>>().also {
            it.add("hash" to parserIdentify.toString())
            it.add("expression" to DXDataParser::class.qualifiedName.toString())
            if (biz.isNotEmpty()) {
                it.add(KEY_BIZ to biz)
            }
            if (subBiz != null && subBiz.isNotEmpty()) {
                it.add(KEY_SUB_BIZ to subBiz)
            }
        }

        CyberDevInfoCollection.add(
            "注册表达式", detail
        )
    }

    override fun onRegister(
        biz: String,
        subBiz: String?,
        atomicEventKey: Long,
        baseAbility: AKIBuilderAbility<Any>,
    ) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onRegister: atomicEventKey=$atomicEventKey, baseAbility=$baseAbility")

        // Same layout again, with the ability class under the ability key and atomicEventKey in
        // the hash slot.
        val detail = mutableListOf<Pair<String, String>>().also {
            it.add("hash" to atomicEventKey.toString())
            it.add("ability" to baseAbility::class.qualifiedName.toString())
            if (biz.isNotEmpty()) {
                it.add(KEY_BIZ to biz)
            }
            if (subBiz != null && subBiz.isNotEmpty()) {
                it.add(KEY_SUB_BIZ to subBiz)
            }
        }

        CyberDevInfoCollection.add(
            "注册原子能力", detail
        )
    }

    override fun onPreDownloadTemplateChanged(templateStr: String?) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onPreDownloadTemplateChanged: templateStr=$templateStr")
        // A null templateStr is recorded as the text null rather than skipped.
        CyberDevInfoCollection.add(
            "模板预下载变更",
            listOf("templateStr" to templateStr.toString())
        )
    }

    override fun onPreDownloadTemplateStarted(templates: Set<Template>) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onPreDownloadTemplateStarted: templates=$templates")
        // These templates are recorded with their own toString, while the download callbacks below
        // serialize with fastjson.
        CyberDevInfoCollection.add(
            "模板预下载开始",
            listOf("templates" to templates.toString())
        )
    }

    override fun onDownloadTemplateStarted(templates: ArrayList<DXTemplateItem>) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onDownloadTemplateStarted: templates=$templates")
        // The second argument asks fastjson for pretty, indented JSON, so the list reads well in
        // the collected info.
        CyberDevInfoCollection.add(
            "模板下载开始",
            listOf("templates" to JSON.toJSONString(templates, true))
        )
    }

    override fun onDownloadTemplateSucceed(template: DXTemplateItem, reason: DXDownloadState) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onDownloadTemplateSucceed: template=$template, reason=$reason")
        // Both the template and its download state are serialized, so the entry carries the full
        // state next to the template.
        CyberDevInfoCollection.add(
            "模板下载成功",
            listOf(
                "template" to JSON.toJSONString(template, true),
                "reason" to JSON.toJSONString(reason, true)
            )
        )
    }

    override fun onDownloadTemplateFailed(template: DXTemplateItem, reason: DXDownloadState) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onDownloadTemplateFailed: template=$template, reason=$reason")
        // Mirrors the success entry under a failure title, so the two can be compared field by
        // field.
        CyberDevInfoCollection.add(
            "模板下载失败",
            listOf(
                "template" to JSON.toJSONString(template, true),
                "reason" to JSON.toJSONString(reason, true)
            )
        )
    }

    override fun onPreRenderTemplateFinished(template: DXTemplateItem, consumeTime: Long) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onPrerenderTemplateFinished: template=$template, consumeTime=$consumeTime")
        // consumeTime is recorded as a plain number string, in whatever unit the caller passes.
        CyberDevInfoCollection.add(
            "模板预渲染结束",
            listOf(
                "template" to JSON.toJSONString(template, true),
                "consumeTime" to consumeTime.toString()
            )
        )
    }

    /**
     * Returns a fixed identifier for this lifecycle listener.
     */
    override fun getName(): String {
        return  "LogDXLifecycle"
    }
}
