/*
 * Acts as a process-wide fan-out for DX engine events: engine built, registration of widget
 * builders, event handlers, data parsers and abilities, and template pre-download, download and
 * pre-render. Each override forwards its arguments unchanged to every observer in a name-keyed
 * map. The init block seeds that map with a logging observer and a global performance monitor when
 * the object is first used. Further observers can be registered later, and dispatch order follows
 * HashMap iteration rather than registration order.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.common.DXDownloadState
import com.alibaba.wireless.cyber.v2.common.LogDXLifecycle
import com.alibaba.wireless.cyber.v2.model.Template
import com.alibaba.wireless.cyber.v2.performance.DXGlobalPerformanceMonitor
import com.taobao.android.abilitykit.AKIBuilderAbility
import com.taobao.android.dinamicx.IDXEventHandler
import com.taobao.android.dinamicx.expression.parser.IDXDataParser
import com.taobao.android.dinamicx.template.download.DXTemplateItem
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode

/**
 * CyberDXLifecycle
 *
 * Global lifecycle dispatcher of the DX renderer; it is not associated with a specific
 * instance of CyberContext and forwards every callback to the registered observers.
 */
object CyberDXLifecycle : ICyberDXLifecycle {

    /**
     * Keyed by getName(), so it holds at most one observer per name; it is a plain HashMap with no
     * locking.
     */
    private val observers: MutableMap<String, ICyberDXLifecycle> = HashMap()

    init {
        registerObserver(LogDXLifecycle())
        registerObserver(DXGlobalPerformanceMonitor())
    }

    fun registerObserver(observer: ICyberDXLifecycle) {
        // An observer whose name is already present replaces the earlier one.
        observers[observer.getName()] = observer
    }

    fun unregisterObserver(observer: ICyberDXLifecycle) {
        // Removes whatever observer is stored under this name, even if it is a different instance
        // from the argument.
        observers.remove(observer.getName())
    }

    override fun getName(): String = "CyberDXLifecycle"

    /**
     * 引擎创建完毕
     */
    override fun onEngineBuilt(biz: String, subBiz: String?, consumeTime: Long) {
        observers.forEach { (_, observer) ->
            observer.onEngineBuilt(biz, subBiz, consumeTime)
        }
    }

    /**
     * The four onRegister overloads differ only in the type of item registered; each passes the
     * identifier and the item to every observer.
     */
    override fun onRegister(
        biz: String,
        subBiz: String?,
        viewIdentify: Long,
        dxWidgetNodeBuilder: IDXBuilderWidgetNode
    ) {
        observers.forEach { (_, observer) ->
            observer.onRegister(biz, subBiz, viewIdentify, dxWidgetNodeBuilder)
        }
    }

    override fun onRegister(
        biz: String,
        subBiz: String?,
        eventIdentify: Long,
        eventHandler: IDXEventHandler
    ) {
        observers.forEach { (_, observer) ->
            observer.onRegister(biz, subBiz, eventIdentify, eventHandler)
        }
    }

    override fun onRegister(
        biz: String,
        subBiz: String?,
        parserIdentify: Long,
        parser: IDXDataParser
    ) {
        observers.forEach { (_, observer) ->
            observer.onRegister(biz, subBiz, parserIdentify, parser)
        }
    }

    override fun onRegister(
        biz: String,
        subBiz: String?,
        atomicEventKey: Long,
        baseAbility: AKIBuilderAbility<Any>
    ) {
        observers.forEach { (_, observer) ->
            observer.onRegister(biz, subBiz, atomicEventKey, baseAbility)
        }
    }

    /**
     * 用户预拉取的模板发生变化
     */
    override fun onPreDownloadTemplateChanged(templateStr: String?) {
        // templateStr is nullable and passed on as is, so each observer handles the null case
        // itself.
        observers.forEach { (_, observer) ->
            observer.onPreDownloadTemplateChanged(templateStr)
        }
    }

    /**
     * 开始预拉取用户模板
     */
    override fun onPreDownloadTemplateStarted(templates: Set<Template>) {
        observers.forEach { (_, observer) ->
            observer.onPreDownloadTemplateStarted(templates)
        }
    }

    /**
     * 模板下载开始
     */
    override fun onDownloadTemplateStarted(templates: ArrayList<DXTemplateItem>) {
        // Every observer receives the same list instance, so each one sees any change an earlier
        // observer made to it.
        observers.forEach { (_, observer) ->
            observer.onDownloadTemplateStarted(templates)
        }
    }

    /**
     * 模板下载成功
     */
    override fun onDownloadTemplateSucceed(template: DXTemplateItem, reason: DXDownloadState) {
        // Success and failure are separate callbacks with the same signature, and each reports one
        // template rather than the list given to onDownloadTemplateStarted.
        observers.forEach { (_, observer) ->
            observer.onDownloadTemplateSucceed(template, reason)
        }
    }

    /**
     * 模板下载失败
     */
    override fun onDownloadTemplateFailed(template: DXTemplateItem, reason: DXDownloadState) {
        observers.forEach { (_, observer) ->
            observer.onDownloadTemplateFailed(template, reason)
        }
    }

    /**
     * 模板预渲染完成
     */
    override fun onPreRenderTemplateFinished(template: DXTemplateItem, consumeTime: Long) {
        // consumeTime is forwarded without conversion, in whatever unit the caller measured.
        observers.forEach { (_, observer) ->
            observer.onPreRenderTemplateFinished(template, consumeTime)
        }
    }
}
