/*
 * Shows a debug data board for a component when an A/B switch is on. update checks
 * dataBoardSwitch, fetchData sends the component's trackInfo to a gateway, and a successful reply
 * is cached in componentMap and passed to updateUI. updateUI writes the showData entries into one
 * TextView per container, hands a new view to the caller through DataCallback, and opens a bottom
 * popup with the full reply on tap.
 */
package com.alibaba.wireless.roc.debug

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.mvvm.support.mtop.MtopApi
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse
import com.alibaba.wireless.nav.Navn
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.DisplayUtil
import com.alibaba.wireless.valve.ParamGroup
import com.alibaba.wireless.valve.Valve

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object DataBoardManager {

    /**
     * Cached A/B parameter group, filled lazily by dataBoardSwitch and reused while it still
     * contains the isHit variation.
     */
    var methodParamGroup: ParamGroup? = null

    /**
     * Latest reply data per componentType; each successful fetch overwrites the entry for that
     * type.
     */
    val componentMap = hashMapOf<String, JSONObject>()

    var isDataBoardOpen = false

    private val dataBoardSwitch: Boolean
        get() = run {
            var valid = true
            // A null variationSet makes this comparison false, so such a cached group is kept and
            // not reloaded.
            methodParamGroup?.let {
                valid = it.variationSet?.contains("isHit") == false
            }
            // Reload the AB group when none is cached or the cached one lacks the switch
            if (valid) {
                Valve.put(ParamGroup("AB_", "202506131115_1481"))
                methodParamGroup = Valve.get("AB_", "202506131115_1481") as ParamGroup?
            }
            if (methodParamGroup!!.variationSet?.contains("isHit") == true) {
                methodParamGroup!!.getValueAsBoolean("isHit", false)
            } else {
                false
            }
        }

    fun update(trackInfo: JSONObject?, viewGroup: ViewGroup, componentType: String, callback: DataCallback) {
        // With the switch off no request is sent and the callback is never invoked.
        if (!dataBoardSwitch) {
            return
        }
        fetchData(trackInfo, object : NetDataListener {
            override fun onDataArrive(netResult: NetResult?) {
                // Both the transport and the API result must succeed; any failure is dropped,
                // leaving the board as it was.
                if (netResult?.isSuccess() == true && netResult.isApiSuccess()) {
                    (netResult.data as POJOResponse).let {
                        componentMap[componentType] = it.data as JSONObject
                        updateUI(it.data as JSONObject, viewGroup, callback)
                    }
                }
            }

            override fun onProgress(desc: String?, current: Int, total: Int) {

            }
        })
    }

    private fun fetchData(trackInfo: JSONObject?, listener: NetDataListener) {
        // The request is skipped unless trackInfo exists and has a non-empty arg1, so update then
        // does nothing further.
        val arg1 = trackInfo?.getString("arg1")
        if (trackInfo != null && !TextUtils.isEmpty(arg1)) {
            val mtopApi =
                MtopApi().apply {
                    this.API_NAME = "mtop.mbox.fc.common.gateway"
                    this.VERSION = "2.0"
                    this.NEED_ECODE = false
                    this.NEED_SESSION = false
                    this.put("fcGroup", "dataservice")
                    this.put("fcName", "app")
                    this.put("serviceName", "appdataService")
                }
            val params = JSONObject().apply {
                this["trackInfo"] = trackInfo
            }
            mtopApi.put("params", params.toString())
            val netRequest = NetRequest(mtopApi, POJOResponse::class.java)
            val netService: NetService = ServiceManager.get(NetService::class.java)
            netService.asynConnect(netRequest, listener)
        }
    }

    private fun updateUI(jsonObject: JSONObject?, contentsView: ViewGroup, dataCallback: DataCallback) {
        val jsonArray = jsonObject?.getJSONArray("showData")
        // A null reply or empty showData returns early, so an existing board keeps its old text.
        if (jsonArray.isNullOrEmpty()) {
            return
        }
        val sb = StringBuilder()
        // Each entry becomes one displayName:value line, e.g. entries PV/10 and UV/3 give PV:10
        // then UV:3; maxLines 2 shows only the first two lines.
        for (item in jsonArray) {
            val entry = item as JSONObject
            sb.append("${entry.getString("displayName")}:${entry.getString("value")}").append("\n")
        }
        // The lookup searches only inside contentsView, so the view is reused only if the caller
        // attached it there; on reuse only the text changes, and the callback and click listener
        // are not set again.
        var textView = contentsView.findViewById<View>(R.id.divine_roc_data_board_view) as TextView?
        if (textView != null) {
            textView.text = sb.toString()
        } else {
            textView = TextView(contentsView.context)
            textView.apply {
                this.id = R.id.divine_roc_data_board_view
                this.text = sb.toString()
                this.maxLines = 2
                this.textSize = 13f
                this.background = GradientDrawable().apply {
                    this.shape = GradientDrawable.RECTANGLE
                    this.cornerRadius = DisplayUtil.dipToPixel(4f).toFloat()
                    this.setColor(Color.parseColor("#4569ed"))
                }
                setPadding(4, 4, 4, 4)
                setTextColor(Color.WHITE)
                this.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                }
            }
            // The caller receives the new view and must add it to the hierarchy; its FrameLayout
            // params place it vertically centred at the right.
            dataCallback.update(textView)
            val jsonString = jsonObject.toString()
            // The full reply is URL-encoded, and the inner content address is encoded too, so
            // neither breaks the outer popup query string.
            val detailData = URLEncoder.encode(jsonString, StandardCharsets.UTF_8.toString())
            val popsUrl = "http://popups.m.market.example/index.htm?version=2.0&contentType=h5&orientation=fromBottom&heightDimension=heightRatio&widthDimension=widthRatio" +
                    "&showNow=true&cornerRadius=12x12x0x0&windowMaskColor=000000&windowMaskAlpha=0.3&ytContentColor=FFFFFF" +
                    "&widthRatio=1&heightRatio=0.8&contentUrl=${URLEncoder.encode("https://pre-air.market.example/kapp/cbu-kraken/private-supplier/databoard?", StandardCharsets.UTF_8.toString())}&detailData=$detailData"
            textView.setOnClickListener {
                Navn.from().to(Uri.parse(popsUrl))
            }
        }
    }

    interface DataCallback {
        fun update(view: View)
    }
}
