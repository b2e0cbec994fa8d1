package com.alibaba.wireless.bizassistant.context

import kotlinx.serialization.Serializable

/*
 *  描述了一个Hint Text 标签的结构：文本、颜色、字号以及字体
 * */
@Serializable
data class StyleHintText(
    val text:String? = "",
    val color:String? = "",
    val size:String? = "",
    val typeface:String? = ""
)
