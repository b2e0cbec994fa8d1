/*
 * Answers three read-only queries from web pages over the WindVane bridge, reading live-room state
 * from the LiveDataManager singleton and the current video view. execute matches the action name
 * and builds a JSONObject with one of the private getters. It wraps that object in a success
 * envelope with getSuccessString and passes the result to the callback. Unknown actions return
 * false so the bridge can treat them as unhandled.
 */
package com.alibaba.wireless.livecore.bridge

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.livecore.core.LiveDataManager
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData
import com.alibaba.wireless.windvane.AliWvApiPlugin
import com.taobao.mediaplay.MediaPlayViewProxy
import com.taobao.taolive.sdk.core.TBLiveRuntime
import com.taobao.taolive.sdk.ui.view.VideoViewManager

class AliLiveMsgHandler : AliWvApiPlugin() {

    /**
     * Each known action reports success even when the data behind it is absent, for example an
     * empty object or a progress of 0. The callback may be null, in which case the result is built
     * and then dropped, and true is still returned.
     */
    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        when (action) {
            METHOD_GET_VIDEO_PROGRESS -> {
                callback?.success(getSuccessString(getVideoProgress()))
                return true
            }
            METHOD_GET_LIVE_STATUS -> {
                callback?.success(getSuccessString(getLiveStatus()))
                return true
            }
            METHOD_GET_LIVE_ROOM_INFO -> {
                callback?.success(getSuccessString(getLiveRoomDetailInfo()))
                return true
            }
        }
        return false
    }

    private fun getLiveRoomDetailInfo(): JSONObject {


        val liveNewDetailData :AliLiveNewDetailData? = LiveDataManager.getInstance().liveNewDetailData;
        val liveDetailData :AliLiveDetailData? = LiveDataManager.getInstance().liveDetailData;

        // merge both detail payloads into one object
        val json = JSONObject.parseObject(JSONObject.toJSONString(liveNewDetailData)) ?: JSONObject()
        // putAll runs second, so a key present in both serialized payloads takes its value from
        // liveDetailData. If parsing the new detail data yields null, the merge starts from an
        // empty object, so the result holds only the old detail fields or nothing at all.
        JSONObject.parseObject(JSONObject.toJSONString(liveDetailData))?.let { json.putAll(it) }

        return json
    }

    private fun getLiveStatus(): JSONObject {

        val map = HashMap<String, String>(2)
        // Only a status of exactly 0 counts as living, and any other value, such as 1 or -1,
        // reports "false". The flag is sent as a string, not a JSON boolean.
        if (LiveDataManager.getInstance().liveStatus == 0) {
            map["isLiving"] = "true"
        } else {
            map["isLiving"] = "false"
        }

       
        val liveNewDetailData = LiveDataManager.getInstance().liveNewDetailData
        // liveUrl is added only when the new detail data, its streamInfo and a non-empty
        // currentLiveUrl all exist. Otherwise the key is left out rather than sent empty.
        if (liveNewDetailData != null && liveNewDetailData.streamInfo != null && !TextUtils.isEmpty(liveNewDetailData.streamInfo.currentLiveUrl)) {
            val temp = liveNewDetailData.streamInfo.currentLiveUrl
            map["liveUrl"] = temp
        }
        
        val feedId = LiveDataManager.getInstance().tbLiveId
        map["feedId"] = feedId

        val json = JSONObject()
        json.putAll(map)
        return json
    }

    private fun getVideoProgress(): JSONObject {
        val videoView: MediaPlayViewProxy?
        videoView = if (TBLiveRuntime.getInstance().curVideoViewManager != null) {
            TBLiveRuntime.getInstance().curVideoViewManager.taoVideoView
        } else {
            VideoViewManager.getInstance().taoVideoView
        }
        
        // A missing view reports 0 rather than failing the call.
        val currentPlayProgress: Int = videoView?.currentPosition ?: 0
        return JSONObject().apply {
            put("currentPlayProgress", currentPlayProgress)
        }
    }

    /**
     * Builds the envelope by hand and serializes only the payload. For example,
     * {"currentPlayProgress":1200} becomes
     * {"success":true,"ret":"HY_SUCCESS","data":{"currentPlayProgress":1200}}, and a null payload
     * omits the data key.
     */
    private fun getSuccessString(data: Any?): String {
        val builder = StringBuilder("{\"success\":true,\"ret\":\"HY_SUCCESS\"")
        if (data != null) {
            builder.append(",\"data\":")
            builder.append(JSON.toJSONString(data))
        }
        builder.append('}')
        return builder.toString()
    }

    companion object {
        private const val METHOD_GET_VIDEO_PROGRESS = "getVideoProgress"
        private const val METHOD_GET_LIVE_STATUS = "getLiveStatus"
        private const val METHOD_GET_LIVE_ROOM_INFO = "getLiveRoomDetailInfo"
    }
}
