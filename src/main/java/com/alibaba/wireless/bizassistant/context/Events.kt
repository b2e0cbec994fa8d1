package com.alibaba.wireless.bizassistant.context

import kotlinx.serialization.Serializable

// 描述了事件相关的信息，包括触发名、场景名、当前页面的spm 以及动作名
@Serializable
data class Events (
    val triggerName: String? = "",
    val sceneName: String? = "",
    val spm: String? = "",
    val actionName: String? = ""
)
