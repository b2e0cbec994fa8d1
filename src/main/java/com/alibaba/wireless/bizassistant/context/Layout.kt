/*
 * Serializable string values for the assistant's width, height and screen position.
 */
package com.alibaba.wireless.bizassistant.context

import kotlinx.serialization.Serializable

/**
 * Keys missing from the input decode to empty strings, while an explicit JSON null stays null.
 */
@Serializable
data class Layout (
    // BizAssistant 的宽度和高度
    val width:String? = "",
    val height:String? = "",
    // BizAssistant 的位置
    val xPosition:String? = "",
    val yPosition:String? = ""
)
