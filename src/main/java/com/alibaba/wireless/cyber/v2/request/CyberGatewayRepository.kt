/*
 * Builds the gateway entrance render request and prepares data-binding requests from a JSON
 * description. Both load overloads funnel into the String version. It fills a CyberGatewayRequest,
 * sends it asynchronously through the NetService and hands the decoded Protocol to the callback.
 * getDataBindingRequest copies API settings and caller params into a DataBindingRequest. Before
 * that copy, keyPathReplace resolves "${key}" placeholders in the binding's param object against
 * the same params map.
 */
package com.alibaba.wireless.cyber.v2.request

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.model.Protocol
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService
import com.alibaba.wireless.util.AliSettings

class CyberGatewayRepository {

    fun load(cyberContext: CyberContext, scene: String?,
             param: JSONObject?, defaultSceneName: String?,
             renderData: Boolean = true,
             callback: (Protocol) -> Unit) {
        // A null param object stays null rather than becoming a JSON string.
        load(cyberContext, scene, param?.toJSONString(), defaultSceneName, renderData, callback)
    }

    fun load(cyberContext: CyberContext, scene: String?,
             param: String?, defaultSceneName: String?,
             renderData: Boolean = true,
             callback: (Protocol) -> Unit) {
        val request = CyberGatewayRequest()
        request.scene = scene
        request.param = param
        request.defaultSceneName = defaultSceneName
        // The flag is sent as the text "true" or "false".
        request.renderData = renderData.toString()
        val netRequest = NetRequest(request, CyberGatewayResponse::class.java)
        ServiceManager.get(NetService::class.java).asynConnect(netRequest, object : NetDataListener {
            override fun onDataArrive(result: NetResult?) {
                // The callback runs only for a non-null successful result; on failure nothing
                // reaches the caller, so the callback may never run.
                if (result != null && result.isSuccess) {
                    val response: CyberGatewayResponse = result.data as CyberGatewayResponse
                    callback(response.data.data)
                }
            }

            override fun onProgress(source: String?, total: Int, finished: Int) {

            }
        })
    }

    fun getDataBindingRequest(dataBinding: JSONObject, params: HashMap<String, String>): DataBindingRequest? {
        val dataBindingRequest = DataBindingRequest()
        // A "local" apiType needs no network request, so null is returned before any field is
        // filled.
        if ("local" == dataBinding["apiType"]) {
            return null
        }
        dataBindingRequest.API_NAME = dataBinding.getString("apiName")
        dataBindingRequest.VERSION = dataBinding.getString("apiVersion")
        dataBindingRequest.isGray = AliSettings.TAO_SDK_DEBUG
        dataBindingRequest.methodType = dataBinding.getString("methodType")
        dataBindingRequest.NEED_ECODE = true
        // Only a string value "false" turns the ecode flag off; any other value, or no key at all,
        // keeps it true.
        if (dataBinding.containsKey("needEcode") && "false" == dataBinding["needEcode"]) {
            dataBindingRequest.NEED_ECODE = false
        }
        // When justNeedInnerParam is "true" in any letter case, the caller's params are not sent
        // and only the binding's own param entries below are.
        if (!"true".equals(params.get("justNeedInnerParam"), ignoreCase = true)) {
            dataBindingRequest.putAll(params)
        }
        val dataBindingParam = dataBinding.getJSONObject("param")
        if (dataBindingParam != null) {
            keyPathReplace(dataBindingParam, params)
            // Keys of the nested param object that start with bizTrack_ are overwritten with the
            // caller's value for the same key, when the caller has one.
            val p = dataBindingParam.getJSONObject("param")
            if (p != null) {
                val ks: Set<String> = p.keys
                for (k in ks) {
                    if (k.startsWith("bizTrack_") && params.containsKey(k)) {
                        p[k] = params[k]
                    }
                }
            }

            val stringSet: Set<String> = dataBindingParam.keys
            for (s in stringSet) {
                // Each non-null top-level entry becomes a request field as text, so a nested
                // object such as the inner param is sent as its JSON string.
                if (dataBindingParam[s] != null) {
                    dataBindingRequest[s] = dataBindingParam[s].toString()
                }
            }

        }
        return dataBindingRequest
    }

    private fun keyPathReplace(dataBindingParam: JSONObject, params: HashMap<String, String>) {
        // With nothing to resolve, or no params to resolve from, placeholders are left as they
        // are.
        if (dataBindingParam.size <= 0 || params.size <= 0) {
            return
        }
        val stringSet: Set<String> = dataBindingParam.keys
        for (s in stringSet) {
            val item = dataBindingParam[s]
            if (item is String) {
                // A value like "${userId}" loses its first two characters and its last one, giving
                // the key userId; if params lacks that key, the entry becomes null.
                if (item.startsWith("$")) {
                    dataBindingParam[s] = params[item.substring(2, item.length - 1)]
                }
            } else if (item is JSONObject) {
                keyPathReplace(item, params)
            }
        }
    }
}
