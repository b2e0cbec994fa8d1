/*
 * Holds the feed detail returned by an Mtop call as a mutable data class and converts it in two
 * directions. createFromJSON fills a new instance from a fastjson object key by key and copies
 * each object in liveUrlList into a StreamQualitySelection. convertToLiveDetailData goes the other
 * way: it round-trips this instance through a JSON string so that properties with matching names
 * carry over to AliLiveDetailData.LiveDetailData. It then overwrites status and liveId, and
 * attaches a FeedModel built from this object's fields.
 */
package com.alibaba.wireless.livecore.mtop.detail

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import mtopsdk.mtop.domain.BaseOutDo
import mtopsdk.mtop.domain.IMTOPDataObject

/**
 * Mtop feed detail
 */

data class AudienceFeedDetail(
    var liveId: Int? = 0,

    var feedId: String? = null,

    var loginId: String? = null,

    var topic: String? = null,

    var title: String? = null,

    var houseId: Int? = 0,

    var houseNo: String? = null,

    var coverImg: String? = null,

    var location: String? = null,

    var startTime: String? = null,

    var status: Int? = STATUS_NONE,

    var streamStatus: Int? = STREAM_STATUS_NOT_EXISTS,

    var roomStatus: Int? = 0,

    var h265Push: Boolean? = false,

    var rtp: Boolean? = false,

    var inputCodeLevel: Int? = 0,

    var inputStreamUrl: String? = null,

    var replayUrl: String? = null,

    var flvLiveUrl: String? = null,

    var artcUrl: String? = null,

    var hlsLiveUrl: String? = null,

    var pullStreamUrl: String? = null,

    var rtcLiveUrl: String? = null,

    var bfrtcUrl: String? = null,

    var artpUrl: String? = null,

    var rtmpUrl: String? = null,

    var liveUrlList: ArrayList<StreamQualitySelection>? = null,

    var liveVideoDO: AliLiveVideoDO? = null
) : BaseOutDo() {
    companion object {
        /**
         * These are the values status holds. convertToLiveDetailData remaps them, and both
         * STATUS_NONE and STATUS_DELETED end up as -1 there.
         */
        const val STATUS_NONE = 0
        const val STATUS_NOTICE = 1
        const val STATUS_LIVE = 2
        const val STATUS_END = 3
        const val STATUS_DELETED = 4

        /**
         * Default for streamStatus when no JSON sets it.
         */
        const val STREAM_STATUS_NOT_EXISTS = 0
        const val STREAM_STATUS_EXISTS = 1

        @JvmStatic
        fun createFromJSON(jsonObject: JSONObject?): AudienceFeedDetail {
            val detail = AudienceFeedDetail()
            // A null input returns a default instance rather than null, with liveUrlList left
            // null. Any non-null input always gets a list, possibly empty.
            if (jsonObject == null) {
                return detail
            }
            // getIntValue yields 0 for an absent key, so after parsing none of the Int fields is
            // null. A missing status reads as 0, which is STATUS_NONE.
            detail.liveId = jsonObject.getIntValue("liveId")
            detail.feedId = jsonObject.getString("feedId")
            detail.loginId = jsonObject.getString("loginId")
            detail.topic = jsonObject.getString("topic")
            detail.title = jsonObject.getString("title")
            detail.houseId = jsonObject.getIntValue("houseId")
            detail.houseNo = jsonObject.getString("houseNo")
            detail.coverImg = jsonObject.getString("coverImg")
            detail.location = jsonObject.getString("location")
            detail.startTime = jsonObject.getString("startTime")
            detail.status = jsonObject.getIntValue("status")
            detail.streamStatus = jsonObject.getIntValue("streamStatus")
            detail.roomStatus = jsonObject.getIntValue("roomStatus")
            // getBooleanValue yields false when the key is absent.
            detail.h265Push = jsonObject.getBooleanValue("h265Push")
            detail.rtp = jsonObject.getBooleanValue("rtp")
            detail.inputCodeLevel = jsonObject.getIntValue("inputCodeLevel")
            detail.inputStreamUrl = jsonObject.getString("inputStreamUrl")
            detail.replayUrl = jsonObject.getString("replayUrl")
            detail.flvLiveUrl = jsonObject.getString("flvLiveUrl")
            detail.artcUrl = jsonObject.getString("artcUrl")
            detail.hlsLiveUrl = jsonObject.getString("hlsLiveUrl")
            detail.pullStreamUrl = jsonObject.getString("pullStreamUrl")
            detail.rtcLiveUrl = jsonObject.getString("rtcLiveUrl")
            detail.bfrtcUrl = jsonObject.getString("bfrtcUrl")
            detail.artpUrl = jsonObject.getString("artpUrl")
            detail.rtmpUrl = jsonObject.getString("rtmpUrl")

            val hlsList = arrayListOf<StreamQualitySelection>()
            // An absent array leaves the list empty, and entries that are not JSON objects are
            // skipped without error.
            jsonObject.getJSONArray("liveUrlList")?.forEach { e ->
                if (e is JSONObject) {
                    val name = e.getString("name")
                    val hlsUrl = e.getString("hlsUrl")
                    val definition = e.getString("definition")
                    val flvUrl = e.getString("flvUrl")
                    // A missing codeLevel becomes 0, while the string fields of the entry may stay
                    // null.
                    val codeLevel: Int = e.getIntValue("codeLevel")
                    val hlsEntity = StreamQualitySelection(
                        codeLevel = codeLevel,
                        name = name,
                        flvUrl = flvUrl,
                        hlsUrl = hlsUrl,
                        definition = definition
                    )
                    hlsList.add(hlsEntity)
                }
            }
            detail.liveUrlList = hlsList

            return detail
        }
    }

    /** The result of the call that fetched the detail (its failure message). */
    var resultModel: AliLiveDetailData.ResultModel? = null

    /** The detail is what the call's listener is handed (LiveBusinessApi takes it from the answer's data). */
    override fun getData(): Any = this

    fun convertToLiveDetailData(): AliLiveDetailData.LiveDetailData? {
        return try {
            // Serializing and reparsing copies every property whose name matches a LiveDetailData
            // property. A JSONException anywhere in the block makes the method return null.
            val jsonObject = JSON.toJSONString(this)
            val parseObject = JSONObject.parseObject(jsonObject)
            val livedDetailData = parseObject.toJavaObject(AliLiveDetailData.LiveDetailData::class.java)
            // Map the feed status onto the detail data's status codes
            livedDetailData.status = when (status) {
                STATUS_NOTICE -> 4
                STATUS_LIVE -> 0
                STATUS_END -> 1
                else -> -1
            }
            // The converted data's liveId is the string feedId. The numeric liveId goes to
            // feedModel.id instead.
            livedDetailData.liveId = feedId
            val feedModel = AliLiveDetailData.FeedModel()
            feedModel.feedId = feedId
            // Kotlin's toString on a nullable value gives the text "null" when it is null, and the
            // same holds for startTime, houseId and status below.
            feedModel.id = liveId.toString()
            feedModel.loginId = loginId
            feedModel.topic = topic
            feedModel.startTime = startTime.toString()
            feedModel.coverImg = coverImg
            feedModel.houseId = houseId.toString()
            feedModel.location = location
            feedModel.status = status.toString()
            feedModel.title = title
            feedModel.replyUrl = replayUrl
            feedModel.liveUrl = flvLiveUrl
            feedModel.rtcLiveUrl = rtcLiveUrl
            feedModel.offerIds = ""
            livedDetailData.feedModel = feedModel
            livedDetailData
        } catch (e: JSONException) {
            null
        }
    }
}
