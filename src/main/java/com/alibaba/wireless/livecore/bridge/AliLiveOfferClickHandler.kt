/*
 * Turns offer button taps on a web page into native offer actions through
 * OfferClickListnerAdapter. execute parses params as an object with a data array and an index, and
 * picks the entry at that index. From the entry it reads the seller id, streamer login id and sku
 * source, and it builds a LiveOfferData.Offer with setupLiveOffer. Only then does it act on the
 * action name. The adapter is created lazily on the first call and reused by later calls on this
 * plugin instance.
 */
package com.alibaba.wireless.livecore.bridge

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils
import android.util.Log

import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.livecore.mtop.LiveOfferData
import com.alibaba.wireless.livecore.mtop.TimeShiftOfferData
import com.alibaba.wireless.livecore.view.OfferClickListnerAdapter
import com.alibaba.wireless.util.AppUtil
import com.alibaba.wireless.windvane.AliWvApiPlugin

class AliLiveOfferClickHandler : AliWvApiPlugin() {
    private var mOfferClickAdapter: OfferClickListnerAdapter? = null
    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        
        if (mOfferClickAdapter == null) {
            mOfferClickAdapter = OfferClickListnerAdapter(AppUtil.getApplication()?.applicationContext)
        }

        var offer: LiveOfferData.Offer? = null
        // Missing strings default to empty rather than null, so the adapter setters always receive
        // non-null values.
        var sellerId: String? = ""
        var loginId: String? = ""
        var skuSource: String? = ""
        if (!TextUtils.isEmpty(params)) {
        
            try {
                
                val data = JSONObject.parseObject(params)
                val offers = data.getJSONArray("data")
                val i = data.getInteger("index")
                // The index must lie in 0 until the array size. With 3 offers, an index of 3 or -1
                // gives no entry, so offer stays null and execute returns false.
                val `object` = if (offers != null && i != null && i >= 0 && i < offers.size) offers.getJSONObject(i) else null
                if (`object` != null) {
                    sellerId = `object`.getString("userId")
                    if (sellerId == null) {
                        sellerId = ""
                    }
                    loginId = `object`.getString("loginId")
                    if (loginId == null) {
                        loginId = ""
                    }
             
                    offer = setupLiveOffer(`object`)
                   
                    skuSource = `object`.getString("skuSource")
                    if (skuSource == null) {
                        skuSource = ""
                    }
                }
            } catch (e: JSONException) {
                // A malformed params string is only logged. offer stays null, so the call ends at
                // the null check below and returns false.
                Log.w(TAG, "execute: Error happened when parse $params to LiveOfferData.Offer")
            }
        }
        // Every action, including unknown ones, needs a resolved offer first. The callback is not
        // used here, and the return value alone reports whether the action was handled.
        if (offer == null) {
            return false
        }
        when (action) {
            // Both action names share one path. The ids are set on the adapter before toWWClick,
            // which gets the offer, a null second argument and position -1.
            METHOD_TO_WW, METHOD_OFFER_ASK -> {
                mOfferClickAdapter?.setStreamerLoginId(loginId)
                mOfferClickAdapter?.setSellerId(sellerId)
                mOfferClickAdapter?.toWWClick(offer  , null, -1)
                return true
            }
            METHOD_SUBMIT, METHOD_ADD_CART -> {
                // offers not sourced from the live stream use a different position marker
                var position = -1
                // The comparison is case-sensitive. "live" gives -1, while "", a null that was
                // defaulted to "", or "Live" all give -2.
                if (!"live".equals(skuSource)) {
                    position = -2
                }
                mOfferClickAdapter?.submitClick(offer, null, position)
                return true
            }
            METHOD_SWITCH_PLAY_VIDEO -> {
                mOfferClickAdapter?.explainShortVideoClick(offer, null, -1)
                return true
            }
        }
        return false
    }

    // fills empty live-offer fields from the time-shift offer representation
    private fun setupLiveOffer(`object`: JSONObject): LiveOfferData.Offer {
        // Each entry is mapped once per model because the two types read different field names
        // from the same JSON. For example, an entry with only title and price yields an offer
        // whose subject and minPrice come from those keys.
        val timeShiftOffer = `object`.toJavaObject(TimeShiftOfferData.Offer::class.java)
        val offer: LiveOfferData.Offer = `object`.toJavaObject(LiveOfferData.Offer::class.java)
        // A live field that is already set is never overwritten. The time-shift value is copied
        // only when the live field is empty and the time-shift value is not.
        if (TextUtils.isEmpty(offer.offerId) && !TextUtils.isEmpty(timeShiftOffer.offerId)) {
            offer.offerId = timeShiftOffer.offerId
        }
        if (TextUtils.isEmpty(offer.image) && !TextUtils.isEmpty(timeShiftOffer.mainPic)) {
            offer.image = timeShiftOffer.mainPic
        }
        if (TextUtils.isEmpty(offer.subject) && !TextUtils.isEmpty(timeShiftOffer.title)) {
            offer.subject = timeShiftOffer.title
        }
        if (TextUtils.isEmpty(offer.minPrice) && !TextUtils.isEmpty(timeShiftOffer.price)) {
            offer.minPrice = timeShiftOffer.price
        }
        return offer
    }

    companion object {
        const val TAG = "AliLiveOfferClick"
        private const val METHOD_OFFER_ASK = "offerAsk"
        private const val METHOD_TO_WW = "toWW"
        private const val METHOD_SUBMIT = "submitClick"
        private const val METHOD_ADD_CART = "addCart"
        private const val METHOD_SWITCH_PLAY_VIDEO = "switchPlayVideo"
    }
}
