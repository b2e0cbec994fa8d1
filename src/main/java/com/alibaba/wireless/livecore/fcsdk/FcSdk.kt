/*
 * Sends requests through one fixed mtop gateway API. Both request methods first call buildMtopApi,
 * which puts the function group, function name, service name and params onto a gateway definition.
 * They then hand the request to NetService, either asynchronously with a listener or
 * synchronously, returning the NetResult. buildParam runs a block on a fresh JSONObject to make
 * those params.
 */
package com.alibaba.wireless.livecore.fcsdk

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.livecore.common.LiveRoomApiConst
import com.alibaba.wireless.mvvm.support.mtop.MtopApi
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService

object FcSdk {

    private const val FC_MTOP_GATEWAY = "mtop.mbox.fc.common.gateway"

    private const val DEFAULT_FC_GROUP = "cbu-fc-wireless"

    private const val DEFAULT_FC_NAME = "live-publish"

    fun buildParam(action: JSONObject.() -> Unit): JSONObject {
        val param = JSONObject()
        param.action()
        return param
    }

    /**
     * The result is delivered to netListener, and outputClass tells NetRequest what type to parse
     * the response into.
     */
    fun <T> asyncRequest(serviceName: String, param: JSONObject?, outputClass: Class<T>, netListener: NetDataListener?) {
        val mtopApi = buildMtopApi(serviceName, param)
        val request = NetRequest(mtopApi, outputClass)
        ServiceManager.get(NetService::class.java).asynConnect(request, netListener)
    }

    fun <T> syncRequest(apiName: String, param: JSONObject?, outputClass: Class<T>): NetResult {
        val mtopApi = buildMtopApi(apiName, param)
        val request = NetRequest(mtopApi, outputClass)
        val netService = ServiceManager.get(NetService::class.java)
        return netService.syncConnect(request)
    }

    /**
     * 构建fc网关的mtop请求
     */
    fun buildMtopApi(serviceName: String, param: JSONObject?, fcGroup: String = DEFAULT_FC_GROUP, fcName: String = DEFAULT_FC_NAME): MtopApi {
        // fcGroup and fcName default to the constants above, so callers that pass only serviceName
        // and param reach the default function.
        val api: MtopApi = LiveRoomApiConst.apiDefine(FC_MTOP_GATEWAY, "2.0", true, true)
        api["fcGroup"] = fcGroup
        api["fcName"] = fcName
        api["serviceName"] = serviceName
        api["params"] = param
        return api
    }
}
