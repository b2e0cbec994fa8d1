/*
 * Callback for tracing a parsed protocol event by its unique key.
 */
package com.alibaba.wireless.bizassistant.log

interface IEventRegister {
    /**
     * track 协议解析事件信息
     */
    fun trackEventParse(eventUniqueKey: String)
}
