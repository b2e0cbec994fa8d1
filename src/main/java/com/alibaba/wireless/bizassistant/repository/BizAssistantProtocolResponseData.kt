/*
 * Payload wrapper holding the BizAssistantProtocol list passed to the callback.
 */
package com.alibaba.wireless.bizassistant.repository

import com.alibaba.wireless.bizassistant.context.BizAssistantProtocol

class BizAssistantProtocolResponseData {
    var data: MutableList<BizAssistantProtocol>? = null
}
