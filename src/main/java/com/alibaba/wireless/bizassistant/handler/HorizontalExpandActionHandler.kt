/*
 * Complex handler for horizontal expansion. execute returns null for every input, so callers get
 * no IHintActionAbility.
 */
package com.alibaba.wireless.bizassistant.handler

import android.content.Context
import android.view.View
import com.alibaba.wireless.bizassistant.context.BizAssistantAction

class HorizontalExpandActionHandler : ComplexActionHandler {
    override fun execute(
        action: BizAssistantAction?,
        ctx: Context?,
        anchorView: View?
    ): IHintActionAbility? {
        return null
    }
}
