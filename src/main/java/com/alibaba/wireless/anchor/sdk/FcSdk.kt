/*
 * Sends the live-publishing feed operations through one mtop gateway: pre-feed notices, starting
 * and ending a live feed, pushing offers and coupons, and room settings. Each public method names
 * a service constant, fills a JSONObject with its business fields, and passes it to asyncRequest
 * or syncRequest. Both of those call buildMtopApi, which sets fcGroup, fcName, serviceName and
 * params on the gateway API. They then fetch NetService from ServiceManager and send a NetRequest.
 * Async methods report through the given NetDataListener, while sync methods return the NetResult
 * to the caller. The object holds only constants, so calls need no set-up order.
 */
package com.alibaba.wireless.anchor.sdk

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.anchor.sdk.assist.CommonFcResponse
import com.alibaba.wireless.anchor.sdk.assist.IFcRequestParam
import com.alibaba.wireless.anchor.sdk.assist.ParamOfPreFeed
import com.alibaba.wireless.anchor.sdk.assist.ParamOfPreStartLiveFeed
import com.alibaba.wireless.anchor.sdk.assist.ParamOfStartLiveFeed
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.livecore.common.LiveRoomApiConst
import com.alibaba.wireless.mvvm.support.mtop.MtopApi
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService

object FcSdk {

    /**
     * Every request goes to this single gateway API; the service constants below only change the
     * serviceName field inside it.
     */
    private const val FC_MTOP_GATEWAY = "mtop.mbox.fc.common.gateway"
    /**
     * Defaults for fcGroup and fcName in buildMtopApi; no caller in this object overrides them, so
     * every request carries these two values.
     */
    private const val DEFAULT_FC_GROUP = "cbu-fc-wireless"
    private const val DEFAULT_FC_NAME = "live-publish"

    private const val CREATE_PRE_FEED = "createPreFeed"
    private const val QUERY_PRE_FEED_LIST = "queryPreFeedList"
    private const val CONSUME_PRE_FEED = "consumePreFeed"
    private const val HAS_VALID_PRE_FEED = "hasValidPreFeed"

    private const val START_LIVE_FEED = "startLiveFeed"
    private const val END_LIVE_FEED = "endLiveFeed"
    private const val FIND_ONLINE_FEED_MODEL_BY_USER_ID = "findOnlineFeedModelByUserId"
    private const val GET_FEED_DETAIL = "getFeedDetail"
    private const val BATCH_SEND_OFFER = "batchSendOffer"
    private const val PUSH_OFFER = "pushOffer"
    private const val TOP_COMMODITY = "pushOfferTop"
    private const val SEND_COUPON = "publishCoupon"
    private const val DELETE_LIVE_FEED = "deleteLiveFeedService"

    private const val LIVE_ROOM_EXTRA_INFO = "liveRoomExtraInfo"
    private const val START_LIVE_NOTICE = "DirectStartLiveToastService"
    private const val ROOM_CREATE_SETTING_SERVICE = "CreateLivePageSettingConfigService"
    private const val ROOM_LIVING_SETTING_SERVICE = "StreamerRoomSettingConfigService"

    @JvmStatic
    fun deleteLiveFeed(liveId: String?, netListener: NetDataListener) {
        val bizData = JSONObject().apply {
            put("liveId", liveId)
        }
        asyncRequest(DELETE_LIVE_FEED, bizData, MtopResponseData::class.java, netListener)
    }


    /**
     * Unlike the other calls, the reply is parsed as CommonFcResponse and the listener may be
     * null; the typed feed becomes params through wrapParam.
     */
    @JvmStatic
    fun publishNotice(feed: ParamOfPreFeed, netListener: NetDataListener?) {
        asyncRequest(CREATE_PRE_FEED, wrapParam(feed), CommonFcResponse::class.java, netListener)
    }

    @JvmStatic
    fun consumePreFeed(feed: ParamOfPreStartLiveFeed, netListener: NetDataListener) {
        asyncRequest(CONSUME_PRE_FEED, wrapParam(feed), MtopResponseData::class.java, netListener)
    }

    /**
     * Sync call: the NetResult is returned directly instead of going to a listener. pageNo is sent
     * under the key pageIndex.
     */
    @JvmStatic
    fun queryPreFeedList(pageNo: String?, pageSize: Int?): NetResult  = syncRequest(QUERY_PRE_FEED_LIST, buildParam {
        it.put("pageSize", pageSize)
        it.put("pageIndex", pageNo)
    }, MtopResponseData::class.java)

    @JvmStatic
    fun existValidPreFeed(feedAttribute: Int?): NetResult  = syncRequest(HAS_VALID_PRE_FEED, buildParam {
        // A null feedAttribute is sent as an empty string rather than as null.
        it.put("feedAttribute", feedAttribute?:"")
    }, MtopResponseData::class.java)

    @JvmStatic
    fun startLiveFeed(feed: ParamOfStartLiveFeed, netListener: NetDataListener) {
        asyncRequest(START_LIVE_FEED, wrapParam(feed), MtopResponseData::class.java, netListener)
    }

    @JvmStatic
    fun endLiveFeed(feedId: String?, netListener: NetDataListener) {
        asyncRequest(END_LIVE_FEED, buildParam {
            it.put("feedId", feedId)
        }, MtopResponseData::class.java, netListener)
    }

    /**
     * Sends an empty params object, not null, so params is set to {}.
     */
    @JvmStatic
    fun findOnlineFeedModel(): NetResult = syncRequest(FIND_ONLINE_FEED_MODEL_BY_USER_ID, buildParam {
    }, MtopResponseData::class.java)


    @JvmStatic
    fun queryFeedDetail(feedId: String?): NetResult = syncRequest(GET_FEED_DETAIL, buildParam {
            it.put("feedId", feedId)
        }, MtopResponseData::class.java)

    fun batchSendOffer(feedId: String?, offerIdList: Array<Long>?, netListener: NetDataListener) {
        asyncRequest(BATCH_SEND_OFFER, buildParam {
            it.put("feedId", feedId)
            // The Long array is put into the JSONObject as is, next to the feedId.
            it.put("offerIdList", offerIdList)
        }, MtopResponseData::class.java, netListener)
    }

    @JvmStatic
    fun pushOffer(feedId: String?, offerId: String?, netListener: NetDataListener) {
        asyncRequest(PUSH_OFFER, buildParam {
            it.put("feedId", feedId)
            it.put("offerId", offerId)
        }, MtopResponseData::class.java, netListener)
    }

    @JvmStatic
    fun setOfferTop(feedId: String?, offerId: String?, netListener: NetDataListener) {
        asyncRequest(TOP_COMMODITY, buildParam {
            it.put("feedId", feedId)
            it.put("offerId", offerId)
        }, MtopResponseData::class.java, netListener)
    }

    @JvmStatic
    fun sendCoupon(feedId: String?, couponId: String?, netListener: NetDataListener) {
        asyncRequest(SEND_COUPON, buildParam {
            it.put("feedId", feedId)
            // The single couponId is sent under the plural key couponIds.
            it.put("couponIds", couponId)
        }, MtopResponseData::class.java, netListener)
    }

    @JvmStatic
    fun getLiveExtraInfo(feedId: String?, netListener: NetDataListener) {
        asyncRequest(LIVE_ROOM_EXTRA_INFO, buildParam {
            it.put("feedId", feedId)
        }, MtopResponseData::class.java, netListener)
    }

    @JvmStatic
    fun getRoomSetting(liveId: String?, feedId:String?, netListener: NetDataListener) {
        // Built directly with apply, which gives the same JSONObject that buildParam would.
        val bizData = JSONObject().apply {
            put("liveId", liveId)
            put("feedId", feedId)
        }
        asyncRequest(ROOM_CREATE_SETTING_SERVICE, bizData, MtopResponseData::class.java, netListener)
    }


    @JvmStatic
    fun getLiveNotice(feedAttribute: Int, netListener: NetDataListener) {
        asyncRequest(START_LIVE_NOTICE, buildParam {
            it.put("feedAttribute", feedAttribute)
        }, MtopResponseData::class.java, netListener)
    }

    @JvmStatic
    fun getLivingSetting(liveId: String?, feedId:String?, pageScene: String?, netListener: NetDataListener) {
        asyncRequest(ROOM_LIVING_SETTING_SERVICE, buildParam {
            it.put("liveId", liveId)
            it.put("feedId", feedId)
            it.put("pageScene", pageScene)
        }, MtopResponseData::class.java, netListener)
    }

    /**
     * Runs the lambda against a fresh JSONObject and returns it, so each request gets its own
     * params map.
     */
    private fun buildParam(action: (JSONObject) -> Unit): JSONObject {
        return JSONObject().apply(action)
    }

    private fun buildHashParams(action: (HashMap<String, Any?>) -> Unit): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply(action)
    }

    /**
     * Builds the gateway API, wraps it with the expected response class in a NetRequest, and hands
     * it to NetService; the result reaches netListener, and a null bizData leaves params null.
     */
    private fun <T> asyncRequest(serviceName: String, bizData: JSONObject?, outputModel: Class<T>, netListener: NetDataListener?) {
        val api = buildMtopApi(serviceName, bizData)
        val netService = ServiceManager.get(NetService::class.java) as NetService
        netService.asynConnect(NetRequest(api, outputModel), netListener)
    }

    /**
     * Same path as asyncRequest but through syncConnect, returning the NetResult instead of
     * calling a listener.
     */
    private fun <T> syncRequest(apiName: String, bizData: JSONObject?, outputModel: Class<T>): NetResult {
        val api = buildMtopApi(apiName, bizData)
        val netService = ServiceManager.get(NetService::class.java) as NetService
        return netService.syncConnect(
            NetRequest(api, outputModel)
        )
    }

    private fun buildMtopApi(
        serviceName: String,
        bizData: JSONObject?,
        fcGroup: String = DEFAULT_FC_GROUP,
        fcName: String = DEFAULT_FC_NAME
    ): MtopApi {
        // Gateway API version "2.0"; the two flags are passed through to LiveRoomApiConst as
        // given.
        val mtopApi = LiveRoomApiConst.apiDefine(FC_MTOP_GATEWAY, "2.0", true, true)
        mtopApi["fcGroup"] = fcGroup
        mtopApi["fcName"] = fcName
        mtopApi["serviceName"] = serviceName
        // Example: endLiveFeed("f1", l) ends here with serviceName endLiveFeed and params
        // {"feedId":"f1"}, under fcGroup cbu-fc-wireless and fcName live-publish.
        mtopApi["params"] = bizData
        return mtopApi
    }

    /**
     * Converts a request bean to a fastjson tree; if the result is not a JSONObject, null is
     * returned and the request goes out with null params.
     */
    private fun wrapParam(param: IFcRequestParam): JSONObject? {
        val json = JSON.toJSON(param)
        return if (json is JSONObject) json else null
    }
}
