/*
 * Sends one asynchronous request to a fixed gateway API with the caller's params plus a device
 * clientId, then passes the response's inner BizAssistantProtocol list to the callback.
 */
package com.alibaba.wireless.bizassistant.repository

import com.alibaba.wireless.bizassistant.context.BizAssistantAction
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService
import com.alibaba.wireless.util.AppUtil
import com.ut.device.UTDevice

object BAProtocolLoadRepository : ILoadRepository {
    override fun <T> load(params: Map<String, String>, action: BizAssistantAction?, callback: (T) -> Unit) {
        val request = BizAssistantRequest().also {
            it.API_NAME = "mtop.cbu.bravetroop.aicopilot.app.common"
            it.VERSION = "1.0"
        }
        // Params become map entries, while the API name and version stay in separate properties.
        params.forEach {
            request[it.key] = it.value
        }
        // Set after the params, so it overrides any clientId the caller passed.
        request["clientId"] = UTDevice.getUtdid(AppUtil.getApplication()) //动态获取跟页面无关的一些参数
        val netService = ServiceManager.get(NetService::class.java)
        val netRequest = NetRequest(request, BizAssistantProtocolResponse::class.java)
        // With no NetService registered, no request is sent and the callback never runs.
        netService?.asynConnect(netRequest, object : NetDataListener {
            override fun onProgress(p0: String?, p1: Int, p2: Int) {

            }

            override fun onDataArrive(netResult: NetResult?) {
                val data = netResult?.data
                val response: BizAssistantProtocolResponse? = if (data is BizAssistantProtocolResponse) {
                    data
                } else {
                    null
                }
                // A missing result, or one of another type, reaches the callback as null.
                callback(response?.data?.data as T)
            }
        })
    }
}
