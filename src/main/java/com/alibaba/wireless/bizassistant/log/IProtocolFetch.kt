package com.alibaba.wireless.bizassistant.log

/**
 * BATraceImpl reports the fetched size as a custom event argument.
 */
interface IProtocolFetch {
    /**
     * track protocol content 拉取
     */
    fun trackProtocolFetched(protocolSize: Int)
}
