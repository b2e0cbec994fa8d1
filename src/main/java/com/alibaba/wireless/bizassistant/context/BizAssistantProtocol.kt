package com.alibaba.wireless.bizassistant.context

import kotlinx.serialization.Serializable

/**
 * 读取主数据协议序列化
 */
@Serializable
data class BizAssistantProtocol(
    /**
     * 动作类型
     */
    val actionType: String? = "",
    /**
     * 动作参数
     */
    val actionParam: ActionParams? = null,
    /**
     * 决策集合
     */
    val decision: List<Decision>? = null,
    /**
     * 事件集合
     */
    val events: List<Events>? = null
)
