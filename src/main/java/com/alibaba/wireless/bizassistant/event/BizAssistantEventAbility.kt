/*
 * Turns a DinamicX ability call into a BizAssistantEvent on the shared bus. onExecuteWithData uses
 * the root view runtime context only when the runtime context is a DXUIAbilityRuntimeContext, and
 * getPageContext resolves a PageContext from it. An event is posted only when a page context
 * exists and the params carry a non-empty eventName; eventParams may be null. The method returns a
 * finished result whether or not anything was posted.
 */
package com.alibaba.wireless.bizassistant.event

import android.text.TextUtils
import com.alibaba.wireless.roc.component.ComponentContext
import com.alibaba.wireless.roc.component.page.PageContext
import com.taobao.android.abilitykit.AKAbilityExecuteResult
import com.taobao.android.abilitykit.AKAbilityFinishedResult
import com.taobao.android.abilitykit.AKAbilityRuntimeContext
import com.taobao.android.abilitykit.AKBaseAbility
import com.taobao.android.abilitykit.AKBaseAbilityData
import com.taobao.android.abilitykit.AKIAbilityCallback
import com.taobao.android.abilitykit.AKIBuilderAbility
import com.taobao.android.dinamicx.DXRuntimeContext
import com.taobao.android.dinamicx.eventchain.DXUIAbilityRuntimeContext

class BizAssistantEventAbility : AKBaseAbility<AKAbilityRuntimeContext?>() {
    override fun onExecuteWithData(
        akBaseAbilityData: AKBaseAbilityData?,
        akAbilityRuntimeContext: AKAbilityRuntimeContext?,
        akiAbilityCallback: AKIAbilityCallback?
    ): AKAbilityExecuteResult<*> {
        val dxRuntimeContext: DXRuntimeContext? = if (akAbilityRuntimeContext is DXUIAbilityRuntimeContext) {
            akAbilityRuntimeContext.dxRootViewRuntimeContext
        } else {
            null
        }
        // The page context itself is not used. It only gates posting, so abilities run outside a
        // page post nothing.
        getPageContext(dxRuntimeContext)?.let {
            akBaseAbilityData?.params?.getString("eventName")?.let {
                val eventParams = akBaseAbilityData.params.getJSONObject("eventParams")
                if (!TextUtils.isEmpty(it)) {
                    BizAssistantEventCenter.eventBus.post(BizAssistantEvent(it, eventParams))
                }
            }
        }
        return AKAbilityFinishedResult()
    }

    private fun getPageContext(runtimeContext: DXRuntimeContext?): PageContext? {
        return runtimeContext?.let {
            // A ComponentContext yields its pageContext, a PageContext is used as it is, and any
            // other context gives null.
            when (val context = it.context) {
                is ComponentContext -> {
                    return context.pageContext
                }
                is PageContext -> {
                    return context
                }
                else -> return null
            }
        }
    }

    class Builder : AKIBuilderAbility<Any> {

        override fun build(data: Any) = BizAssistantEventAbility()
    }

    companion object {
        /**
         * Same value as DX_EVENT_BIZASSISTANTEVENT.
         */
        const val BIZASSISTANTEVENT = 8358981976435175154L
    }
}
