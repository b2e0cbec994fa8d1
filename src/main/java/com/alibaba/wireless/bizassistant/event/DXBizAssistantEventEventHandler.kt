/*
 * Handles a DinamicX event by posting a BizAssistantEvent on the shared bus. The event is named by
 * the first argument and carries no parameters.
 */
package com.alibaba.wireless.bizassistant.event

import android.text.TextUtils
import com.taobao.android.dinamicx.DXAbsEventHandler
import com.taobao.android.dinamicx.DXRuntimeContext
import com.taobao.android.dinamicx.expression.event.DXEvent

class DXBizAssistantEventEventHandler : DXAbsEventHandler() {
    override fun prepareBindEventWithArgs(args: Array<out Any>?, runtimeContext: DXRuntimeContext?) {
        super.prepareBindEventWithArgs(args, runtimeContext)
    }

    override fun handleEvent(
        dxEvent: DXEvent?,
        args: Array<out Any>,
        dxRuntimeContext: DXRuntimeContext?
    ) {
        if (args.isEmpty()) {
            return
        }
        // The first argument is turned into text with toString, so non-string values still name an
        // event. A null first argument or empty text posts nothing.
        val eventName = args[0]?.toString()
        if (eventName == null || TextUtils.isEmpty(eventName)) {
            return
        }
        BizAssistantEventCenter.eventBus.post(BizAssistantEvent(eventName))
    }

    companion object {
        const val DX_EVENT_BIZASSISTANTEVENT = 8358981976435175154L
    }
}
