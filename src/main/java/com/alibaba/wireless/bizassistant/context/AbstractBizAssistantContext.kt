/*
 * Maps login callbacks onto the assistant's lifecycle: a successful login calls execute(),
 * weedout() calls resetTriggerHelper() and then posts a RESET event, and failure or cancel do
 * nothing.
 */
package com.alibaba.wireless.bizassistant.context

import com.alibaba.wireless.bizassistant.event.BizAssistantEvent
import com.alibaba.wireless.bizassistant.event.BizAssistantEventCenter
import com.alibaba.wireless.user.LoginListener

abstract class AbstractBizAssistantContext: LoginListener {
    /**
     * 登录成功后执行
     *
     */
    abstract fun execute()

    /**
     * 重置tigger events
     *
     */
    abstract fun resetTriggerHelper()

    override fun isOnlyCallback(): Boolean {
        return false
    }

    override fun success() {
        execute()
    }

    override fun failured() {

    }

    override fun cancel() {

    }

    override fun weedout() {
        resetTriggerHelper()
        BizAssistantEventCenter.eventBus.post(BizAssistantEvent("RESET"))
    }
}
