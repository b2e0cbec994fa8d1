/*
 * Handles the share action from a web page by passing share parameters to LiveShareHandler, and
 * returns false for any other action. When params parse to a non-empty object, its shareUrl,
 * shareTemplate and templateUrl decide between shareWithGift and a templated share. Empty params,
 * an empty object or a parse error all fall back to the parameterless share(), and the call still
 * returns true.
 */
package com.alibaba.wireless.livecore.bridge

import android.app.Activity
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils
import android.util.Log

import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.livecore.util.handler.LiveShareHandler
import com.alibaba.wireless.windvane.AliWvApiPlugin

class AliLiveRoomButtonHandler : AliWvApiPlugin() {
    override fun execute(action: String?, params: String?, callBackContext: WVCallBackContext?): Boolean {
        var shareUrl: String? = null
        var shareTemplate: String?
        var templateUrl: String?
        if (TextUtils.equals(action, METHOD_SHARE)) {
            if (!TextUtils.isEmpty(params)) {
                try {
                    val data = JSONObject.parseObject(params)
                    if (!data.isEmpty()) {
                        shareUrl = data.getString("shareUrl")
                        shareTemplate = data.getString("shareTemplate")
                        templateUrl = data.getString("templateUrl")
                        // a plain share URL without any template is shared with gift from an activity
                        if (!TextUtils.isEmpty(shareUrl) && TextUtils.isEmpty(shareTemplate) && TextUtils.isEmpty(templateUrl) && mContext is Activity) {
                            // The is-check comes before the cast, so a context that is not an
                            // Activity takes the templated path below instead.
                            LiveShareHandler.shareWithGift(mContext as Activity, shareUrl, null)
                        } else {
                            // Any of the three values may be null here. For example,
                            // {"shareTemplate":"t"} passes a null shareUrl and a null templateUrl.
                            LiveShareHandler.share(shareUrl, shareTemplate, templateUrl)
                        }
                        return true
                    }
                } catch (e: JSONException) {
                    Log.w("AliLiveOfferClick", "execute: Error happened when parse $params to LiveOfferData.Offer")
                }
            }
            LiveShareHandler.share()
            return true
        }
        return false
    }

    private fun shareWithGift() {}

    companion object {
        const val TAG = "AliLiveRoomButton"
        private const val METHOD_SHARE = "share"
    }
}
