/*
 * Sends an MTOP request built from the action's apiName, v and params through NetService, without
 * waiting for or reading the response.
 */
package com.alibaba.wireless.bizassistant.handler

import android.text.TextUtils
import com.alibaba.wireless.bizassistant.context.BizAssistantAction
import com.alibaba.wireless.bizassistant.repository.BizAssistantProtocolResponse
import com.alibaba.wireless.bizassistant.repository.BizAssistantRequest
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetService

class MTOPActionHandler : SimpleActionHandler {
    override fun execute(action: BizAssistantAction?) {
        // Both apiName and v must be non-empty, so the empty-string fallbacks below are never
        // taken.
        if (TextUtils.isEmpty(action?.apiName) || TextUtils.isEmpty(action?.v)) {
            return
        }

        val packedArgs = BizAssistantRequest()
        packedArgs.API_NAME = action?.apiName ?: ""
        packedArgs.VERSION = action?.v ?: ""
        action?.params?.let {
            packedArgs.putAll(it)
        }

        // If ServiceManager returns no NetService, the request is skipped without notice.
        val netService: NetService? = ServiceManager.get(NetService::class.java)
        val request = NetRequest(packedArgs, BizAssistantProtocolResponse::class.java)
        netService?.asynConnect(request, null)
    }
}
