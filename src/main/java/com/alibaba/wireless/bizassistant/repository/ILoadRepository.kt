package com.alibaba.wireless.bizassistant.repository

import com.alibaba.wireless.bizassistant.context.BizAssistantAction

/**
 * T is an unchecked cast, so a wrong type fails only where the value is used.
 */
interface ILoadRepository {
    /**
     * 获取数据
     * @param params 请求参数
     * @param action 前置卡片参数
     * @param callback 结果回调
     */
    fun <T> load(params: Map<String, String>, action: BizAssistantAction? = null, callback: (value: T) -> Unit)
}
