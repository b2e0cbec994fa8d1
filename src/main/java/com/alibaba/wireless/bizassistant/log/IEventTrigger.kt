/*
 * Callback for tracing a triggered event by its unique key.
 */
package com.alibaba.wireless.bizassistant.log

interface IEventTrigger {
    /**
     * track 事件触发
     */
    fun trackEventTrigger(eventUniqueKey: String)
}
