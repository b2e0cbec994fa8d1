package com.alibaba.wireless.bizassistant.repository

import mtopsdk.mtop.domain.BaseOutDo

/**
 * Wrapper whose data.data is the list passed to the load callback.
 */
class BizAssistantProtocolResponse : BaseOutDo() {
    var data: BizAssistantProtocolResponseData? = null
}
