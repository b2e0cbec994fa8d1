package com.alibaba.wireless.bizassistant.context

import kotlinx.serialization.Serializable

/*
* 决定了UI 界面展开和缩进的触发值
* */
@Serializable
data class Trigger(
    val exp:List<String>? = null,
    val clk:List<String>? = null
)
