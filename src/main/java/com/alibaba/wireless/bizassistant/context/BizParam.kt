package com.alibaba.wireless.bizassistant.context

import kotlinx.serialization.Serializable

/*
* 描述BizAssistant能力运行时所需的各种参数
* layout  描述了BizAssistant UI的宽度、高度、以及屏幕显示位置
* anim 描述了展开缩进的动画参数
* trigger 定义了控制展开缩进两个动画启用的时机
* actions 描述了具体的交互信息
*/
@Serializable
data class BizParam(
    val layout:Layout? = null,
    val anim: AnimData? = null,
    val trigger: Trigger? = null,
    val actions: List<BizAssistantAction>? = null,
)
