/*
 * Sends asynchronous requests to the "mtop.taobao.widgetService.getJsonComponent" endpoint through
 * the shared NetService and hands the JSON payload back through CallBack. All three methods build
 * the same MtopApi header: version 1.0, no session, no ecode, a doubled cid and methodName
 * "execute". They differ only in the nested "params" map. A reply reaches onSuccess only when the
 * transport and the API both succeed and the payload is a non-null POJOResponse data object.
 * Otherwise no callback fires, apart from the exception path of getBoboMBoxService.
 */
package com.alibaba.wireless.bobo.api

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.bobo.config.Env
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.mvvm.support.mtop.MtopApi
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService

object BoBoService {

    /**
     * Tag shared by every log line in this object.
     */
    private const val BOBO = "BOBO"

    /**
     * Both methods may be skipped entirely, so callers must not wait on a callback as if one were
     * guaranteed.
     */
    interface CallBack {
        fun onFailure(errMsg: String)
        fun onSuccess(data: JSONObject)
    }

    /**
     * Sends only the numeric type inside params. Of the three methods, this is the only one that
     * reports exceptions through onFailure.
     */
    fun getBoboMBoxService(cid: String, type: Int, callBack: CallBack?) {
        val mtopApi = MtopApi()
        mtopApi.API_NAME = "mtop.taobao.widgetService.getJsonComponent"
        mtopApi.VERSION = "1.0"
        mtopApi.NEED_SESSION = false
        mtopApi.NEED_ECODE = false
        // The cid is joined with itself, so "abc" is sent as "abc:abc".
        mtopApi["cid"] = cid  + ":" + cid
        mtopApi["methodName"] = "execute"
        // Nested map stored under the single "params" key, not spread as top-level fields.
        val params = HashMap<String?, Any?>()
        params["type"] = type
        mtopApi["params"] = params
        val service = ServiceManager.get(NetService::class.java)
        val request = NetRequest(mtopApi, POJOResponse::class.java)
        service.asynConnect(request, object: NetDataListener {
            override fun onDataArrive(result: NetResult?) {
                try {
                    // All three checks must hold. A failed transport or API status falls through
                    // silently with no callback.
                    if (result != null && result.isSuccess && result.isApiSuccess) {
                        Log.d(BOBO, "isSuccess")
                        // Safe cast: a data object of another type becomes null and is dropped
                        // like a missing payload.
                        val data = (result.data as? POJOResponse)
                        if (data?.data != null) {
                            callBack?.onSuccess(data.data)
                        }
                    }
                } catch (e: Exception) {
                    Log.d(BOBO, "Exception:" + e.message)
                    // A null message is turned into the text "null" by toString, so onFailure
                    // always gets a non-null string.
                    callBack?.onFailure(e.message.toString())
                    e.printStackTrace()
                }
            }

            override fun onProgress(p0: String?, p1: Int, p2: Int) {}
        })
    }

    /**
     * Sends the env's liveId inside bizParams, beside the caller's actionParam map, which is
     * stored as given.
     */
    fun getBoboMBoxServiceWithNoCode(cid: String, env: Env, actionParam: HashMap<String, Any>, callBack: CallBack?) {
        val mtopApi = MtopApi()
        mtopApi.API_NAME = "mtop.taobao.widgetService.getJsonComponent"
        mtopApi.VERSION = "1.0"
        mtopApi.NEED_SESSION = false
        mtopApi.NEED_ECODE = false
        mtopApi["cid"] = cid  + ":" + cid
        mtopApi["methodName"] = "execute"


        val params = HashMap<String?, Any?>()
        val bizParams = HashMap<String, Any?>()
        // liveId defaults in Env, so an Env built without one still puts a key here.
        bizParams.put("liveId", env?.liveId)
        params["bizParams"] = bizParams
        params["actionParam"] = actionParam
        mtopApi["params"] = params
        val service = ServiceManager.get(NetService::class.java)
        val request = NetRequest(mtopApi, POJOResponse::class.java)
        Log.d(BOBO, "netRequest params:" + params)
        service.asynConnect(request, object: NetDataListener {
            override fun onDataArrive(result: NetResult?) {
                try {
                    if (result != null && result.isSuccess && result.isApiSuccess) {
                        Log.d(BOBO, "isSuccess")
                        val data = (result.data as? POJOResponse)
                        if (data?.data != null) {
                            callBack?.onSuccess(data.data)
                        }
                    }
                } catch (e: Exception) {
                    // Here the exception is only logged; callBack.onFailure is not called.
                    Log.d(BOBO, "Exception:" + e.message)
                    e.printStackTrace()
                }
            }

            override fun onProgress(p0: String?, p1: Int, p2: Int) {}
        })
    }

    /**
     * Sends a fixed feedId both as a top-level field and inside bizParams.
     */
    fun getBoboMBoxServiceWithFeedId(cid: String, env: Env, actionParam: HashMap<String, Any>, callBack: CallBack?) {
        val mtopApi = MtopApi()
        mtopApi.API_NAME = "mtop.taobao.widgetService.getJsonComponent"
        mtopApi.VERSION = "1.0"
        mtopApi.NEED_SESSION = false
        mtopApi.NEED_ECODE = false
        mtopApi["cid"] = cid  + ":" + cid
        mtopApi["methodName"] = "execute"
        // Literal reused on both lines below, so the two copies always match.
        val feedId = "346206919610"
        mtopApi["feedId"] = feedId


        val params = HashMap<String?, Any?>()
        val bizParams = HashMap<String, Any?>()
        bizParams["feedId"] = feedId
        params["bizParams"] = bizParams
        mtopApi["params"] = params
        val service = ServiceManager.get(NetService::class.java)
        val request = NetRequest(mtopApi, POJOResponse::class.java)
        Log.d(BOBO, "netRequest params:" + params)
        service.asynConnect(request, object: NetDataListener {
            override fun onDataArrive(result: NetResult?) {
                try {
                    if (result != null && result.isSuccess && result.isApiSuccess) {
                        Log.d(BOBO, "isSuccess")
                        val data = (result.data as? POJOResponse)
                        if (data?.data != null) {
                            callBack?.onSuccess(data.data)
                        }
                    }
                } catch (e: Exception) {
                    Log.d(BOBO, "Exception:" + e.message)
                    e.printStackTrace()
                }
            }

            override fun onProgress(p0: String?, p1: Int, p2: Int) {}
        })
    }
}
