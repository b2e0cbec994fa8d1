package com.alibaba.wireless.bizassistant.log

/**
 * BATraceImpl reports the updated size as a custom event argument.
 */
interface IProtocolUpdate {
    /**
     * track protocol content 更新
     */
    fun trackProtocolUpdate(protocolSize: Int)
}
