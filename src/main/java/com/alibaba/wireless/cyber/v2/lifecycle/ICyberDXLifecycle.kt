/*
 * Callbacks that observe DX engine set-up, the registration of widget builders, event handlers,
 * data parsers and abilities under a biz and an optional subBiz, and the pre-download, download
 * and pre-render of templates; every method returns nothing, so an implementation can only
 * observe.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.common.DXDownloadState
import com.alibaba.wireless.cyber.v2.model.Template
import com.taobao.android.abilitykit.AKIBuilderAbility
import com.taobao.android.dinamicx.IDXEventHandler
import com.taobao.android.dinamicx.expression.parser.IDXDataParser
import com.taobao.android.dinamicx.template.download.DXTemplateItem
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode

/**
 * Events of the DX engine shared by every page: engine set-up, registrations and template
 * downloads.
 */
interface ICyberDXLifecycle {

    fun getName(): String

    fun onEngineBuilt(biz: String, subBiz: String?, consumeTime: Long)

    /**
     * The four onRegister overloads differ only in the type of their last parameter, and that type
     * picks the one that is called; subBiz may be null in each.
     */
    fun onRegister(biz: String, subBiz: String?, viewIdentify: Long, dxWidgetNodeBuilder: IDXBuilderWidgetNode)

    fun onRegister(biz: String, subBiz: String?, eventIdentify: Long, eventHandler: IDXEventHandler)

    fun onRegister(biz: String, subBiz: String?, parserIdentify: Long, parser: IDXDataParser)

    fun onRegister(biz: String, subBiz: String?, atomicEventKey: Long, baseAbility: AKIBuilderAbility<Any>)

    fun onPreDownloadTemplateChanged(templateStr: String?)

    fun onPreDownloadTemplateStarted(templates: Set<Template>)

    fun onDownloadTemplateStarted(templates: ArrayList<DXTemplateItem>)

    /**
     * Success and failure take the same arguments: one template and its DXDownloadState.
     */
    fun onDownloadTemplateSucceed(template: DXTemplateItem, reason: DXDownloadState)

    fun onDownloadTemplateFailed(template: DXTemplateItem, reason: DXDownloadState)

    fun onPreRenderTemplateFinished(template: DXTemplateItem, consumeTime: Long)
}
