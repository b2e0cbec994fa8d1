package com.alibaba.wireless.cbukmmcommon.network

import com.alibaba.fastjson.JSON
import com.alibaba.wireless.util.AppUtil
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import mtopsdk.mtop.common.MtopCallback
import mtopsdk.mtop.domain.MtopRequest
import mtopsdk.mtop.domain.MtopResponse
import mtopsdk.mtop.intf.Mtop

/**
 * The result of a gateway call: its "ret" codes and its "data" part as JSON.
 */
class MtopResult(val ret: List<String>, val data: JsonElement?)

/**
 * The shared module's gateway call: sends the API with its parameters as the request data and
 * answers, on the network's thread, success with the parsed result or failure (the result, if the
 * response could be read).
 */
object MtopUtil {

    fun request(
        api: String,
        version: String,
        params: Map<String, String>,
        success: (MtopResponse, MtopResult?) -> Unit,
        failure: (MtopResponse, MtopResult?) -> Unit
    ) {
        val request = MtopRequest()
        request.apiName = api
        request.version = version
        request.data = JSON.toJSONString(params)
        Mtop.instance(AppUtil.getApplication()).build(request, null)
            .addListener(MtopCallback.MtopFinishListener { event, _ ->
                val response = event.mtopResponse
                val result = parse(response)
                if (response.isApiSuccess && result != null) {
                    success(response, result)
                } else {
                    failure(response, result)
                }
            })
            .asyncRequest()
    }

    private fun parse(response: MtopResponse): MtopResult? {
        val bytes = response.bytedata ?: return null
        return try {
            val body = Json.parseToJsonElement(String(bytes, Charsets.UTF_8)).jsonObject
            val ret = (body["ret"] as? kotlinx.serialization.json.JsonArray)
                ?.map { it.toString().trim('"') } ?: emptyList()
            MtopResult(ret, body["data"])
        } catch (e: Exception) {
            null
        }
    }
}
