/*
 * Handlers of this kind act on the action alone and return nothing.
 */
package com.alibaba.wireless.bizassistant.handler

import com.alibaba.wireless.bizassistant.context.BizAssistantAction

interface SimpleActionHandler : ActionHandler {
    fun execute(action: BizAssistantAction?)
}
