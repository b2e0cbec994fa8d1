package com.alibaba.wireless.bizassistant.log

/**
 * A null hint type is allowed, and BATraceImpl then sends an empty type.
 */
interface IHintViewEvent {
    /**
     * track 激活视图提示曝光
     */
    fun trackHintExp(hintViewType: HintViewType?)

    /**
     * track mask 视图点击事件
     */
    fun trackMaskViewClick(hintViewType: HintViewType?)
}
