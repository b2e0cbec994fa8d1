/*
 * Converts between the app's live and pre-feed models and the Fc request and response beans.
 * Requests are built by copying fields from CreatePreFeedParam or LiveParams into new param
 * objects. Responses come in as a NetResult whose data is MtopResponseData with a JSONObject
 * model. fastjson maps that model to a bean, and the bean is then copied field by field into the
 * older detail, extra, pre-feed or card models. A parse exception is printed and becomes null, or
 * a result holding only defaults, so callers do not get a thrown error.
 */
package com.alibaba.wireless.anchor.sdk.assist

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.anchor.live.LiveParams
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse
import com.alibaba.wireless.anchor.mtop.QueryPreFeedResponse
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData
import com.alibaba.wireless.anchor.mtop.publish.PreInfoData
import com.alibaba.wireless.anchor.mtop.publish.PreInfoResponse
import com.alibaba.wireless.anchor.notice.CreatePreFeedParam
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.user.LoginStorage
import com.taobao.taolive.sdk.model.common.AccountInfo
import com.taobao.taolive.sdk.model.common.QualitySelectItem

import kotlin.jvm.JvmStatic

object FcDataTranslator {
    @JvmStatic
    fun translateParamOfPreFeed(param:CreatePreFeedParam,extraInfo:String?,sourceType:Int? = 1): ParamOfPreFeed {
        return ParamOfPreFeed().also {
            it.coverImg = param.coverImg
            it.title = param.title
            it.tags = param.tags
            it.feedAttribute = param.feedAttribute
            it.preOfferIds = param.preOfferIds
            it.location = param.location
            it.startTime = param.startTime
            it.desc = param.desc
            it.sourceType = sourceType
            it.extraInfo = extraInfo
        }
    }
    @JvmStatic
    fun translateValidPre(source:NetResult): QueryPreFeedResponse.QueryPreFeedData {
        val result = QueryPreFeedResponse.QueryPreFeedData()
        val model = ((source.data as? MtopResponseData)?.model as? JSONObject)?.let {
            try{
                JSONObject.toJavaObject(it, ValidFeedInfo::class.java)
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        } ?: return result
        // Missing flags become false, so a parsed but empty model reads as having no pre-feed.
        result.hasPreFeed = model.hasPreFeed ?: false
        result.consumableFeed = model.consumableFeed ?: false
        // Without a feedModel the two flags are kept, but preFeedModel stays unset.
        val feedInfo = model.feedModel ?: return result
        QueryPreFeedResponse.PreFeedModel().also {preFeedModel->
            result.preFeedModel = preFeedModel
            preFeedModel.advertUrl = feedInfo.advertUrl
            preFeedModel.bizCode = feedInfo.bizCode
            preFeedModel.bizType = feedInfo.bizType
            preFeedModel.coverImg = feedInfo.coverImg
            preFeedModel.extendInfo = feedInfo.extendInfo
            preFeedModel.houseId = feedInfo.houseId
            // id, preType, sourceType and status are written only when present, so PreFeedModel
            // keeps its own default for any that are missing.
            feedInfo.liveId?.let {
                preFeedModel.id = it
            }
            preFeedModel.liveDesc = feedInfo.liveDesc
            preFeedModel.location = feedInfo.location
            preFeedModel.loginId = feedInfo.loginId
            preFeedModel.preOfferIds = feedInfo.preOfferIds
            feedInfo.preType?.let {
                preFeedModel.preType = it
            }
            feedInfo.sourceType?.let {
                preFeedModel.sourceType = it
            }
            preFeedModel.startTime = feedInfo.startTime
            feedInfo.status?.let {
                preFeedModel.status = it
            }
            preFeedModel.tags = feedInfo.tags
            preFeedModel.title = feedInfo.title
        }
        return result
    }
    @JvmStatic
    fun translateStartLiveRequestParam(source:LiveParams?): ParamOfStartLiveFeed {
        return ParamOfStartLiveFeed().also {
            if(source == null){
                return@also
            }
            it.coverImg = source.coverImg
            it.title = source.title
            it.tags = source.tags
            it.feedAttribute = source.feedAttribute.toString()
            it.offerIds = source.offerIds
            it.location = source.location
            it.desc = source.desc
            it.extraInfo = source.extraInfo
        }
    }
    @JvmStatic
    fun translatePreStartLiveFeedParam(source:LiveParams?): ParamOfPreStartLiveFeed{
        // The pre-feed id travels as liveId; a null source leaves both fields unset.
        return ParamOfPreStartLiveFeed().also {
            if(source == null){
                return@also
            }
            it.liveId = source.preId
            it.extraInfo = source.extraInfo
        }
    }
    @JvmStatic
    fun translateLiveDetail(detail:LiveDetail?):AliLiveAnchorDetailData{
        return AliLiveAnchorDetailData().also {
            it.liveVideoDO = AliLiveDetailData.LiveDetailData()
            it.feedModel = AliLiveDetailData.FeedModel()
            it.resultModel = AliLiveDetailData.ResultModel()
            it.rtp = detail?.rtp ?: false
            it.platform = detail?.platform ?: 1
            it.streamStatus = detail?.streamStatus ?: 0
            it.feedModel.id = detail?.liveId
            with(it.liveVideoDO){
                this.liveId = detail?.feedId
                this.startTime = detail?.startTime ?: 0L
                this.bfrtcUrl = detail?.bfrtcUrl
                this.channelId = detail?.topic
                this.inputStreamUrl = detail?.inputStreamUrl
                this.coverImg = detail?.coverImg
                this.h265 = detail?.h265Push ?: false
                this.liveId = detail?.feedId
                this.liveUrl = detail?.inputStreamUrl
                this.liveUrlHls = detail?.hlsLiveUrl
                this.liveUrlList = translateUrlList(detail?.liveUrlList)
                this.houseNo = detail?.houseNo
                this.replayUrl = detail?.replayUrl
                this.title = detail?.title
                this.topic = detail?.topic
                // Example: status 2 with streamStatus 1 gives 0; status 2 with any other stream
                // status gives 3.
                this.status = translateLiveStatus(detail?.status, detail?.streamStatus)
                // Reuses an existing AccountInfo if there is one; otherwise it creates one, then
                // sets accountName from loginId.
                this.broadCaster = (this.broadCaster ?: AccountInfo()).also { info->
                    info.accountName = detail?.loginId
                }
            }
            with(it.feedModel){
                this.loginId = detail?.loginId
                this.id = detail?.liveId
                this.feedId = detail?.feedId
                // userId comes from the logged-in user's storage, not from the detail.
                this.userId = LoginStorage.getInstance().userId
                this.feedAttribute = detail?.feedAttribute
                this.title = detail?.title
                this.coverImg = detail?.coverImg
                this.location = detail?.location
                this.liveUri = detail?.hlsLiveUrl
                this.liveUrl = detail?.inputStreamUrl
                this.replyUrl = detail?.replayUrl
                this.houseId = detail?.houseNo
                this.memberId = detail?.memberId
                this.startTime = detail?.startTime?.toString()
                // Copies the translated status as text, so the liveVideoDO block above must run
                // first; otherwise this would read the class default.
                this.status = it.liveVideoDO.status.toString()
            }
            // success is flagged only when a detail was supplied; a null detail leaves the
            // ResultModel default.
            if (detail != null) {
                with(it.resultModel){
                    this.success = true
                }
            }
        }
    }
    /**
     * Null in gives null out; an empty list gives an empty ArrayList. Order is kept, and
     * h265FlvUrl is stored as h265Url.
     */
    private fun translateUrlList(liveUrlList:List<LiveDetailUrlInfo>?):ArrayList<QualitySelectItem>?{
        if(liveUrlList == null){
            return null
        }
        return with(ArrayList<QualitySelectItem>()){
            for(info in liveUrlList){
                val item = QualitySelectItem()
                item.name = info.name
                item.flvUrl = info.flvUrl
                item.hlsUrl = info.hlsUrl
                item.h265Url = info.h265FlvUrl
                this.add(item)
            }
            this
        }
    }
    @JvmStatic
    fun translateLiveDetailExtra(detail:LiveExtraInfo): AliLiveDetailExtraResponse.AliLiveDetailExtraData {
        return AliLiveDetailExtraResponse.AliLiveDetailExtraData().also {
            it.liveroomType = detail.liveRoomType
            it.marketingUrl = detail.marketingUrl
            it.viewNum = detail.viewNum ?: 0
            it.digNum = detail.digNum ?: 0
            it.liveAnnouncementModel = detail.liveAnnouncementModel
            it.enableAutoDemand = detail.enableAutoDemand?.toString()
            it.processingLottery = detail.processingLottery
            it.styleDatas = detail.styleDatas
        }
    }
    /**
     * Maps server states as follows: 1 to 2, 2 to 0 or 3 depending on streamStatus, 3 to 1, 4 to
     * -1, and anything else, null included, to 4.
     */
    private fun translateLiveStatus(originState:Int?,streamStatus:Int?):Int{
        return when(originState) {
            1 -> {
                2
            }
            2 -> {
                when (streamStatus) {
                    1 -> {
                        0
                    }
                    else -> 3
                }
            }
            3 -> {
                1
            }
            4 -> {
                -1
            }
            else -> {
                4
            }
        }
    }

    @JvmStatic
    fun translateFindOnlineFeedModel(source:NetResult): OnlineFeedInfo? {
        // Uses plain let, so a missing or non-JSONObject model still reaches toJavaObject as null.
        // Any exception thrown while mapping is printed and returns null.
        return (source.data as? MtopResponseData)?.model.let {
            try{
                JSONObject.toJavaObject(it as? JSONObject, OnlineFeedInfo::class.java)
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        }
    }


    @JvmStatic
    fun translateLiveDetailResponse(source:NetResult):LiveDetail? {
        // Same pattern as above; LiveDetail is the input that translateLiveDetail expects.
        return (source.data as? MtopResponseData)?.model.let {
            try{
                JSONObject.toJavaObject(it as? JSONObject, LiveDetail::class.java)
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        }
    }

    @JvmStatic
    fun translateLiveExtraResponse(source:NetResult): LiveExtraInfo? {
        // Same pattern; the result feeds translateLiveDetailExtra.
        return (source.data as? MtopResponseData)?.model.let {
            try{
                JSONObject.toJavaObject(it as? JSONObject, LiveExtraInfo::class.java)
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * The notices of a queryPreFeedList answer as the publish page's cards; an answer without a
     * readable model gives a response without data.
     */
    @JvmStatic
    fun translatePreInfoResponse(source:NetResult): PreInfoResponse {
        val response = PreInfoResponse()
        val listInfo = ((source.data as? MtopResponseData)?.model as? JSONObject)?.let {
            try{
                JSONObject.toJavaObject(it, PreFeedListInfo::class.java)
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        } ?: return response
        val data = PreInfoData()
        // A missing count becomes 0, whatever the list size.
        data.totalCount = listInfo.count ?: 0
        // Without feedList, preList stays null rather than empty. Each feed becomes one card, in
        // the same order.
        data.preList = listInfo.feedList?.map { feed ->
            PreInfoData.CardInfoData().also {
                it.id = feed.liveId ?: 0L
                it.title = feed.title
                it.location = feed.location
                it.coverImg = feed.coverImg
                it.status = feed.status ?: 0
                it.startTime = feed.startTime
                it.liveDesc = feed.liveDesc
                it.advertUrl = feed.advertUrl
                it.preOfferIds = feed.preOfferIds
                it.bizCode = feed.bizCode
                it.bizType = feed.bizType
                it.loginId = feed.loginId
                it.houseId = feed.houseId
                // The text attribute is parsed as an integer: "12" gives 12, while "abc" or null
                // gives 0.
                it.feedAttribute = feed.feedAttribute?.toIntOrNull() ?: 0
                it.tags = feed.tags
                it.preType = feed.preType ?: 0
                it.extendInfo = feed.extendInfo
            }
        }?.toMutableList()
        response.data = data
        return response
    }
}
