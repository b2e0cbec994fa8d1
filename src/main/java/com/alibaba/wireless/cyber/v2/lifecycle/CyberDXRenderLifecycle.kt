/*
 * Provides per-context fan-out for DX render events. Each CyberContext gets its own instance,
 * seeded with a logging observer and a performance monitor bound to that context. Every callback
 * is forwarded to all observers in a name-keyed map. The before and after calls bracket
 * pre-creation and template rendering, and the after calls pass on the error, perform info, track
 * data and hit status exactly as received.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.common.LogCyberLifecycle
import com.alibaba.wireless.cyber.v2.common.ViewResultState
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.performance.DXPerformanceMonitor
import com.taobao.android.dinamicx.DXError
import com.taobao.android.dinamicx.DXPerformInfo
import com.taobao.android.dinamicx.template.download.DXTemplateItem

/**
 * CyberDXRenderLifecycle
 *
 * 每个CyberContext对应的DX渲染生命周期，将回调分发给已注册的观察者
 */
class CyberDXRenderLifecycle(private val cyberContext: CyberContext) : ICyberDXRenderLifecycle {

    /**
     * Holds one observer per getName() key; registering a second observer under the same name
     * replaces the first.
     */
    private val observers: MutableMap<String, ICyberDXRenderLifecycle> = HashMap()

    init {
        registerObserver(LogCyberLifecycle(cyberContext))
        registerObserver(DXPerformanceMonitor(cyberContext))
    }

    fun registerObserver(observer: ICyberDXRenderLifecycle) {
        observers[observer.getName()] = observer
    }

    fun unregisterObserver(observer: ICyberDXRenderLifecycle) {
        observers.remove(observer.getName())
    }

    override fun getName(): String = "CyberDXRenderLifecycle"

    /**
     * 前置创建
     */
    override fun beforePreCreate(template: DXTemplateItem?) {
        observers.forEach { (_, observer) ->
            observer.beforePreCreate(template)
        }
    }

    /**
     * 后置创建
     */
    override fun afterPreCreate(
        template: DXTemplateItem?,
        renderState: ViewResultState,
        dxError: DXError?,
        dxPrefInfo: DXPerformInfo?,
        perfromTrackData: Map<String, String>?,
        hitStatus: Int
    ) {
        // Nullable arguments are forwarded as null when absent, so each observer must cope with a
        // missing template, error, perform info or track data.
        observers.forEach { (_, observer) ->
            observer.afterPreCreate(template, renderState, dxError, dxPrefInfo, perfromTrackData, hitStatus)
        }
    }

    /**
     * 开始DX渲染
     */
    override fun beforeRenderTemplate(template: DXTemplateItem?) {
        observers.forEach { (_, observer) ->
            observer.beforeRenderTemplate(template)
        }
    }

    /**
     * DX渲染完成
     */
    override fun afterRenderTemplate(
        template: DXTemplateItem?,
        dxError: DXError?,
        dxPrefInfo: DXPerformInfo?,
        perfromTrackData: Map<String, String>?,
        hitStatus: Int
    ) {
        // hitStatus is passed through as a raw Int; this dispatcher does not interpret it.
        observers.forEach { (_, observer) ->
            observer.afterRenderTemplate(template, dxError, dxPrefInfo, perfromTrackData, hitStatus)
        }
    }

}
