/*
 * Reports box exposure and UI actions to DataTrack under the page name "BOBO". Exposure sends only
 * the expoData string from the track info. Click, auto-dismiss and close read the args object
 * under the click, autoDismiss or close entry of uiTrackInfo, copy its values as strings and send
 * them as a click event. Click and auto-dismiss also add the caller's extras.
 */
package com.alibaba.wireless.bobo.monitor

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.bobo.core.optString
import com.alibaba.wireless.ut.DataTrack

object BoBoMonitor {
    /**
     * 魔盒曝光监测
     */
    fun boboViewExpose(viewName: String, trackInfo: JSONObject?){
        val properties = HashMap<String, String>()
        properties["expoData"] = trackInfo.optString("expoData")
        DataTrack.getInstance().viewExpose("BOBO", viewName, 0, properties)
    }

    /**
     * 魔盒关闭动作监测
     */
    fun boboUIAutoDismiss(viewName: String, trackInfo: JSONObject?, extras: Map<String, Any?>? = null){
        // If trackInfo or any level of this path is missing, args is null and nothing is reported.
        var args = trackInfo?.getJSONObject("uiTrackInfo")?.getJSONObject("autoDismiss")?.getJSONObject("args")

        args?.apply {
            val properties = HashMap<String, String>()
            for(key in keys){
                properties[key] = get(key).toString()
            }
            if (extras != null) {
                // Extras are written after args, so on a shared key the extra's value wins; a null
                // value becomes the string "null".
                extras.forEach { properties[it.key] = it.value.toString() }
            }
            DataTrack.getInstance().viewClick("BOBO", viewName, properties)
        }
    }

    /**
     * 魔盒点击动作监测
     */
    fun boboUIClick(viewName: String, trackInfo: JSONObject?, extras: Map<String, Any?>? = null){
        var args = trackInfo?.getJSONObject("uiTrackInfo")?.getJSONObject("click")?.getJSONObject("args")

        args?.apply {
            val properties = HashMap<String, String>()
            for(key in keys){
                properties[key] = get(key).toString()
            }
            if (extras != null) {
                extras.forEach { properties[it.key] = it.value.toString() }
            }
            DataTrack.getInstance().viewClick("BOBO", viewName, properties)
        }
    }

    /**
     * 魔盒关闭动作监测
     */
    fun boboUIClose(viewName: String, trackInfo: JSONObject?){
        var args = trackInfo?.getJSONObject("uiTrackInfo")?.getJSONObject("close")?.getJSONObject("args")

        args?.apply {
            val properties = HashMap<String, String>()
            for(key in keys){
                properties[key] = get(key).toString()
            }
            DataTrack.getInstance().viewClick("BOBO", viewName, properties)
        }
    }
}
