/*
 * Callback for tracing an executed action together with its action type string.
 */
package com.alibaba.wireless.bizassistant.log

import com.alibaba.wireless.bizassistant.context.BizAssistantAction

interface IActionTrigger {
    /**
     * track 执行 action 事件
     */
    fun trackActionExecute(actionType: String, action: BizAssistantAction)
}
