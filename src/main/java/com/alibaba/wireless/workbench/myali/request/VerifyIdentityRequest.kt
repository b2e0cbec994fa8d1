/*
 * Sends one asynchronous MTOP call to an identity-verification API, carrying the given session id
 * and verification data.
 */
package com.alibaba.wireless.workbench.myali.request

import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.mvvm.support.mtop.MtopApi
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetService

class VerifyIdentityRequest {

    fun request(tbSid: String, viData: String, listener: NetDataListener) {
        val mtopApi = MtopApi().apply {
            API_NAME = "mtop.1688.trade.MtopAlipayBiopayService.VerifyIdentity"
            VERSION = "1.0"
            NEED_SESSION = true
            NEED_ECODE = true
            put("tbSid", tbSid)
            put("viData", viData)
        }
        val netService = ServiceManager.get<NetService>(NetService::class.java)
        val netRequest = NetRequest(mtopApi, POJOResponse::class.java)
        // The call returns at once, and the caller's listener receives the outcome later, parsed
        // as a POJOResponse.
        netService.asynConnect(netRequest, listener)
    }

}
