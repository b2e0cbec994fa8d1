/*
 * Pulls the JSON data bound to the UI component behind a DinamicX runtime context. It returns null
 * unless the user context is a DinamicContext whose component data is a JSONObject.
 */
package com.alibaba.wireless.livecore.dinamicx

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.roc.dinamicx.DinamicContext
import com.taobao.android.dinamicx.DXRuntimeContext

class DXEventDataUtil {
    companion object {
        @JvmStatic
        fun getRuntimeJSONData(runtimeContext: DXRuntimeContext?): JSONObject? {
            if (runtimeContext != null && runtimeContext.dxUserContext is DinamicContext) {
                val dinamicContext = runtimeContext.dxUserContext as DinamicContext
                var uiComponent = dinamicContext.uiComponent
                // An attached component, when present, takes precedence, so its data is returned
                // instead of the outer component's.
                if (uiComponent != null && uiComponent.attachedUIComponent != null) {
                    uiComponent = uiComponent.attachedUIComponent
                }
                if (uiComponent == null) {
                    return null
                }
                val data = uiComponent.data
                if (data is JSONObject) {
                    return data
                }
            }
            return null
        }
    }
}
