package com.alibaba.wireless.bizassistant.context

import kotlinx.serialization.Serializable

/**
 * trigger命中后, action的数据
 */
@Serializable
data class BizAssistantAction(
    /**
     * 行为
     */
    val type: String? = "",
    /**
     * 打开链接
     */
    val url: String? = "",
    /**
     * 接口api名称
     */
    val apiName: String? = "",
    /**
     * 接口版本
     */
    val v: String? = "",
    /**
     * 接口参数
     */
    val params: Map<String, String>? = null,
    /**
     * 提示语
     */
    val hintText: String? = "",
    /**
     * 带样式的提示语
     */
    val styleHintText: List<StyleHintText>? = null
)
