/*
 * Handles follow-related WindVane bridge calls. execute parses params once into a JSONObject,
 * leaving it null when params is empty or malformed, and dispatches on the action name to one of
 * three private handlers. Both success actions end in reportFollowSuccess, which sends a real-time
 * attention report, a follow message and an InteractiveEvent. The gift variant also builds
 * FollowGiftData and hands it to a popup window held in a field, while the click-track action only
 * logs a UT button click.
 */
package com.alibaba.wireless.livecore.bridge

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils
import android.util.Log

import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.livecore.common.UTCoreTypes
import com.alibaba.wireless.livecore.core.LiveCoreBusiness
import com.alibaba.wireless.livecore.event.InteractiveEvent
import com.alibaba.wireless.livecore.event.LiveEventCenter
import com.alibaba.wireless.livecore.mtop.follow.FollowGiftData
import com.alibaba.wireless.livecore.mtop.realtimereport.RealTimeReportHelper
import com.alibaba.wireless.livecore.view.popwindow.FollowGiftPopupWindow
import com.alibaba.wireless.ut.UTLog
import com.alibaba.wireless.windvane.AliWvApiPlugin

import java.util.HashMap

class AliLiveFollowHandler : AliWvApiPlugin() {
    /**
     * The popup is created on the first gift success and reused afterwards, so later gift data is
     * set on the same window.
     */
    private var mFollowGiftPopupWindow: FollowGiftPopupWindow? = null

    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        var jsonParams: JSONObject? = null
        if (!TextUtils.isEmpty(params)) {
            try {
                jsonParams = JSONObject.parseObject(params)
            } catch (e: JSONException) {
                // A parse failure is only logged, and the handlers then receive null params.
                Log.w(TAG, "execute: Error happened when parse $params to JSONObject")
            }
        }
        // Only an unknown action returns false; a known one returns true whatever its handler
        // does.
        when (action) {
            METHOD_FOLLOW_SUCCESS -> followSuccess(jsonParams)
            METHOD_FOLLOW_GIFT_SUCCESS -> followGiftSuccess(jsonParams)
            METHOD_FOLLOW_BUTTON_CLICK_TRACK -> followButtonClickTrack(jsonParams)
            else -> return false
        }
        return true
    }

    /**
     * The params are ignored; only the shared reporting runs.
     */
    private fun followSuccess(params: JSONObject?) {
        reportFollowSuccess()
    }

    private fun followGiftSuccess(params: JSONObject?) {
        val followGiftData = getFollowGiftData(params)
        // When the params are null or empty there is no data and no popup, but the follow success
        // is still reported.
        if (followGiftData != null) {
            if (mFollowGiftPopupWindow == null) {
                mFollowGiftPopupWindow = FollowGiftPopupWindow(mContext)
            }
            if (mFollowGiftPopupWindow != null) {
                mFollowGiftPopupWindow!!.setData(followGiftData)
            }
        }
        reportFollowSuccess()
    }

    private fun getFollowGiftData(json: JSONObject?): FollowGiftData? {
        if (json == null || json.isEmpty()) return null
        val data: FollowGiftData = FollowGiftData()
        val errorMap = json.getJSONObject("errorMap")
        // The errorMap and couponInfo objects are each copied only when present and non-empty.
        if (errorMap != null && !errorMap.isEmpty()) {
            val error = data.FollowGiftError()
            error.errorCode = errorMap.getString("errorCode")
            error.errorMsg = errorMap.getString("errorMsg")
            data.setErrorMap(error)
        }
        val couponInfo = json.getJSONObject("couponInfo")
        if (couponInfo != null && !couponInfo.isEmpty()) {
            val coupon = data.FollowGiftCoupon()
            coupon.couponType = couponInfo.getString("couponType")
            coupon.couponDesc = couponInfo.getString("couponDesc")
            coupon.discount = couponInfo.getString("discount")
            coupon.validTime = couponInfo.getString("validTime")
            data.setCouponInfo(coupon)
        }
        // attentionResult is read with getBoolean, so it is null when the key is absent, and it is
        // stored as is.
        val attentionResult = json.getBoolean("attentionResult")
        data.setAttentionResult(attentionResult)
        return data
    }

    private fun reportFollowSuccess() {
        RealTimeReportHelper.reportAttention()
        LiveCoreBusiness.followMessage()
        LiveEventCenter.getDefault().post(InteractiveEvent(5039, "关注了商家"))
    }

    private fun followButtonClickTrack(params: JSONObject?) {
        // The gift control name is used only when isFollowGift is exactly true; false, null or a
        // missing key keep the default.
        var controlName: String = "Live_LiveRoomGuanzhu"
        if (params != null && !params.isEmpty()) {
            val isFollowGift = params.getBoolean("isFollowGift")
            if (isFollowGift == true) {
                controlName = "Live_LiveRoomGuanzhuGift"
            }
        }
        val args = HashMap<String, String>()
        args["action"] = "attention"
        // UT args are added after "action", so an "action" key coming from UTCoreTypes would
        // replace "attention".
        args.putAll(UTCoreTypes.getUtArgs())

        UTLog.pageButtonClickExt(controlName, args)
    }

    companion object {
        const val TAG = "AliLiveFollowHandler"

        /**
         * These are the action names matched in execute's when.
         */
        private val METHOD_FOLLOW_SUCCESS = "followSuccess"
        private val METHOD_FOLLOW_GIFT_SUCCESS = "followGiftSuccess"
        private val METHOD_FOLLOW_BUTTON_CLICK_TRACK = "followButtonClickTrack"
    }
}
