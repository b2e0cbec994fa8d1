/*
 * Handlers of this kind need a Context and an anchor view, and they may return an
 * IHintActionAbility that callers can expand or collapse.
 */
package com.alibaba.wireless.bizassistant.handler

import android.content.Context
import android.view.View
import com.alibaba.wireless.bizassistant.context.BizAssistantAction

interface ComplexActionHandler : ActionHandler {
    fun execute(action: BizAssistantAction?, ctx: Context?, anchorView: View?): IHintActionAbility?
}
