/*
 * Response envelope for the protocol request; getData returns the same data field.
 */
package com.alibaba.wireless.bizassistant.repository

import mtopsdk.mtop.domain.BaseOutDo

class BizAssistantProtocolResponse : BaseOutDo() {
    @JvmField
    var data: BizAssistantProtocolResponseData? = null

    override fun getData(): BizAssistantProtocolResponseData? = data
}
