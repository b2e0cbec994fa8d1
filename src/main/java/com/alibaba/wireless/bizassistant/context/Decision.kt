package com.alibaba.wireless.bizassistant.context

import kotlinx.serialization.Serializable

// 描述了一个决策：类型、表达式以及对应的mtop 请求信息
@Serializable
data class Decision(
   val type: String? = "",
   val expression: String? = "",
   val input : MtopInput? = null
)
