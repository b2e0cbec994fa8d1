/*
 * Sends one asynchronous request whose API name and version come from the action, with the
 * caller's params as map entries, and passes the inner data of the CyberGatewayResponse to the
 * callback.
 */
package com.alibaba.wireless.bizassistant.repository

import com.alibaba.wireless.bizassistant.context.BizAssistantAction
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.cyber.v2.request.CyberGatewayResponse
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService

object ContentLoadRepository : ILoadRepository {
    override fun <T> load(params: Map<String, String>, action: BizAssistantAction?, callback: (T) -> Unit) {
        val request = BizAssistantRequest().also {
            // With a null action, the API name and version are both empty strings.
            it.API_NAME = action?.apiName ?: ""
            it.VERSION = action?.v ?: ""
        }
        params.forEach {
            request[it.key] = it.value
        }
        val netService = ServiceManager.get(NetService::class.java)
        val netRequest = NetRequest(request, CyberGatewayResponse::class.java)
        // With no NetService registered, no request is sent and the callback never runs.
        netService?.asynConnect(netRequest, object : NetDataListener {
            override fun onProgress(p0: String?, p1: Int, p2: Int) {

            }

            override fun onDataArrive(netResult: NetResult?) {
                val data = netResult?.data
                val response: CyberGatewayResponse? = if (data is CyberGatewayResponse) {
                    data
                } else {
                    null
                }
                // Unlike the protocol loader, no clientId is added; a result of another type
                // arrives as null.
                callback(response?.data?.data as T)
            }
        })
    }
}
