/*
 * Default debug and error log formatting shared by implementers: each method builds one bracketed
 * line and writes it under the common TAG.
 */
package com.alibaba.wireless.bizassistant.log

import com.alibaba.fastjson.JSON
import com.alibaba.wireless.core.util.Log

/**
 * context log 接口
 */
interface IBATrace {

    /**
     * 标准调试日志
     */
    fun d(node: String, message: String, params: Map<String, String>? = null) {
        val sb = StringBuilder()
        sb.append("[node=")
        sb.append(node)
        sb.append("] [message=")
        sb.append(message)
        sb.append("]")
        // Params are appended as fastjson text only when non-empty; d("load", "ok") gives
        // "[node=load] [message=ok]".
        if (!params.isNullOrEmpty()) {
            sb.append(" [params]")
            sb.append(JSON.toJSONString(params))
        }
        Log.d(TAG, sb.toString())
    }

    /**
     * 错误日志
     */
    fun e(node: String?, errorInfo: String, params: Map<String, String>? = null) {
        val sb = StringBuilder()
        // A null node drops the node section, so the line starts with [errorInfo=...].
        if (node != null) {
            sb.append("[node=")
            sb.append(node)
            sb.append("] ")
        }
        sb.append("[errorInfo=")
        sb.append(errorInfo)
        sb.append("]")
        if (!params.isNullOrEmpty()) {
            sb.append(" [params]")
            sb.append(JSON.toJSONString(params))
        }
        Log.e(TAG, sb.toString())
    }

    /**
     * 错误日志
     * @param errorInfo 异常信息
     */
    fun e(errorInfo: String, params: Map<String, String>? = null) {
        // Shorthand for error lines that have no node.
        e(null, errorInfo, params)
    }
}
