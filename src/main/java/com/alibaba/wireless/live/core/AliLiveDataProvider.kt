/*
 * Loads everything a live room needs with up to four parallel network requests and reports the
 * outcome to one video-info listener. A public getVideoInfo call stores the listener and builds
 * one Observable per request. Each Observable turns every failure into an MTOPErrorData item, so
 * zip always gets one item from each source. On the main thread the combined LiveInfoResult is
 * saved, pushed into LiveDataManager, and sent by type to handlers that call the listener on
 * success or failure. The demandOfferId and singleOfferId fields must be set before getVideoInfo,
 * and destroy drops pending results and the listener.
 */
package com.alibaba.wireless.live.core

import android.text.TextUtils

import com.alibaba.wireless.live.business.player.mtop.detail.AliLiveSingleOfferDetailData
import com.alibaba.wireless.live.util.LiveSpaceXConfig
import com.alibaba.wireless.livecore.core.LiveDataManager
import com.alibaba.wireless.livecore.event.InteractiveEvent
import com.alibaba.wireless.livecore.event.LiveEventCenter
import com.alibaba.wireless.livecore.mtop.TimeShiftOfferData
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData
import com.alibaba.wireless.livecore.mtop.detail.AudienceFeedDetail
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.util.Handler_
import com.taobao.taolive.sdk.business.IRemoteExtendListener
import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider
import com.taobao.taolive.sdk.utils.TaoLog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import mtopsdk.mtop.domain.BaseOutDo
import mtopsdk.mtop.domain.IMTOPDataObject

class AliLiveDataProvider : ILiveDataProvider {

    /**
     * Read only when getVideoInfo builds its requests; when null or empty, the demand-offer
     * request yields MTOPErrorData("Invalid Params") and no demand-offer event is posted.
     */
    var demandOfferId: String? = null
    /**
     * When null or empty, the single-offer request yields MTOPErrorData("Invalid Params"), so any
     * fallback to single-offer data ends in failure.
     */
    var singleOfferId: String? = null

    /**
     * Each call to getVideoInfo replaces this listener, so a result still in flight from an
     * earlier call is reported to the newest listener.
     */
    private var mVideoInfoListener: ILiveDataProvider.IGetVideoInfoListener? = null
    /**
     * Written just before results are dispatched, because the single-offer fallback handlers read
     * singleOfferDetailData from here instead of taking it as a parameter.
     */
    private var mLiveInfoResult: LiveInfoResult? = null
    /**
     * clear() in destroy disposes the subscriptions but leaves the container usable, so the
     * provider can be asked for video info again afterwards.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Does nothing; the given listener is not kept.
     */
    override fun setIRemoteExtendListener(iRemoteExtendListener: IRemoteExtendListener?) {

    }

    override fun getVideoInfo(
        feedId: String,
        userId: String,
        jsonStr: String?,
        listener: ILiveDataProvider.IGetVideoInfoListener?
    ) {
        // Passes null for both item ids, so this overload behaves like the longer one.
        getVideoInfo(feedId, userId, null, null, jsonStr, listener)
    }

    override fun getVideoInfo(
        feedId: String,
        userId: String,
        timeMovingItemId: String?,
        sjsdItemId: String?,
        jsonStr: String?,
        listener: ILiveDataProvider.IGetVideoInfoListener?
    ) {
        mVideoInfoListener = listener
        // Only feedId and userId go on to the request; timeMovingItemId, sjsdItemId and jsonStr
        // are not used past this point.
        getVideoInfo(feedId, userId)
    }

    override fun getChatRoomUsers(
        roomId: String,
        startIndex: Int,
        size: Int,
        listener: ILiveDataProvider.IGetChatRoomUsersListener?
    ) {
        // Only logs the request; the listener is never called.
        TaoLog.Logi(
            "Live",
            "getChatRoomUserList --- roomId = $roomId startIndex = $startIndex size = $size"
        )

    }

    /**
     * After this, results still in flight no longer reach the subscribe block, and listener
     * callbacks are skipped because mVideoInfoListener is null.
     */
    override fun destroy() {
        mDisposables.clear()
        mLiveInfoResult = null
        mVideoInfoListener = null
        this.demandOfferId = null
        this.singleOfferId = null
    }

    /**
     * Does nothing when no listener is set, for example after destroy.
     */
    private fun onGetDataError(msg: String?) {
        mVideoInfoListener?.onGetVideoInfoFail(msg)
    }

    private fun getVideoInfo(feedId: String, userId: String) {
        // Taken when the requests are built, which is right before subscription, so the logged
        // cost covers all four requests together.
        val start = System.currentTimeMillis()


        // 远程获取一系列数据
        // 1. 获取 audience detail 或 detail 数据
        val mtopDetailRequest: Observable<IMTOPDataObject> = if (LiveSpaceXConfig.useOldLiveApi()) {
            // The old API needs both feedId and userId, while the audience request needs only
            // feedId.
            getLiveDetail(feedId, userId)
        } else {
            getAudienceFeedDetail(feedId)
        }
        // 2. 获取 detailNew
        // 2. 获取直播间全部数据
        val detailNew = getDetailNew(feedId)
        // 3. 指定商品进直播间
        val demandOffer = getOfferDemand(feedId, demandOfferId)
        // 4. 如果是单品直播间，则调用本接口获取失败的 livedetail 单品数据
        val singleOfferLiveDetail = getSingleOfferLiveDetail(feedId, singleOfferId)

        // zip emits once, after every source has given its first item; onErrorReturn in each
        // builder makes sure a failing source still gives one.
        mDisposables.add(Observable.zip(mtopDetailRequest, detailNew, demandOffer, singleOfferLiveDetail,
            { t1, t2, t3, t4 ->
                val end = System.currentTimeMillis()
                TaoLog.Logd("Live", "GetVideoInfo success cost: ${end - start}")
                // Items keep the zip order: detail, detailNew, demand offer, single offer.
                LiveInfoResult(t1, t2, t3, t4)
            })
            .subscribeOn(Schedulers.io()) // 请求在新的线程中执行
            .observeOn(AndroidSchedulers.mainThread()) // 最终结果在主线程更新 UI
            .subscribe {
                // Must run before the detail handlers below, because their single-offer fallback
                // reads this field.
                mLiveInfoResult = it


                if (it.detailNewData is AliLiveNewDetailData) {
                    LiveDataManager.getInstance()
                        .setLiveNewDetailData(it.detailNewData as AliLiveNewDetailData)
                }

                // Single-offer data is stored as new-detail data only when the manager holds none,
                // so a real detailNew result set just above takes precedence.
                if (LiveDataManager.getInstance()
                        .getLiveNewDetailData() == null && it.singleOfferDetailData is AliLiveSingleOfferDetailData
                ) {
                    LiveDataManager.getInstance()
                        .setLiveNewDetailData(it.singleOfferDetailData as AliLiveNewDetailData)
                }

                // Chooses the handler by the type of the first item: an audience or live detail
                // object means success, and anything else is an MTOPErrorData whose message goes
                // to onGetVideoInfoFail.
                when (it.detailData) {
                    is AudienceFeedDetail -> {
                        // audience detail 成功
                        onGetAudioFeedDetailSuccess(
                            it.detailData as AudienceFeedDetail,
                            userId
                        )
                    }

                    is AliLiveDetailData -> {
                        // livedetail 成功
                        onGetAliLiveDetailSuccess(
                            it.detailData as AliLiveDetailData,
                            userId
                        )
                    }

                    else -> {
                        // mtop 错误
                        onGetDataError((it.detailData as MTOPErrorData).message)
                    }
                }

                // Runs separately from the detail outcome; when demandOfferId was empty the item
                // is MTOPErrorData and nothing is posted.
                if (it.demandOfferData is TimeShiftOfferData.Offer) {
                    // 指定商品成功
                    onGetDemandOfferSuccess(it.demandOfferData as TimeShiftOfferData.Offer)
                }

            })

    }

    /**
     * 从 audience 搜索直播间
     *
     * @param feedId String
     * @return Observable<IMTOPDataObject>
     */
    private fun getAudienceFeedDetail(feedId: String): Observable<IMTOPDataObject> {
        // Start time for the duration that is logged on success.
        val start = System.currentTimeMillis()

        return Observable.create<IMTOPDataObject> {
            // An empty feedId signals an Rx error, which onErrorReturn below turns into
            // MTOPErrorData("Invalid Params").
            if (TextUtils.isEmpty(feedId)) {
                it.onError(Throwable(MSG_INVALID_PARAMS))
                return@create
            }

            LiveBusinessApi.getAudienceFeedDetail(feedId,
                object : NetDataListener {
                    override fun onSuccess(request: BaseOutDo?) {
                        val end = System.currentTimeMillis()
                        TaoLog.Logd("Live", "AudienceDetail success cost: ${end - start}")
                        // A success whose response has another type becomes MTOPErrorData("Invalid
                        // Data").
                        it.onNext(request as? AudienceFeedDetail ?: MTOPErrorData(MSG_INVALID_DATA))
                    }

                    override fun onError(errorCode: Int, request: BaseOutDo?) {
                        // The message comes from the response's result model; if the response is
                        // not an AudienceFeedDetail the message is null, not the default text.
                        it.onNext(MTOPErrorData((request as? AudienceFeedDetail)?.resultModel?.message))
                    }
                })
        }
            .onErrorReturn {
                // 这里只处理返回 rxjava error 的情况
                TaoLog.Loge("Live", it.toString())
                // Turns an Rx error into a normal item, so zip still gets one value from this
                // source and the combined result is delivered.
                MTOPErrorData(it.message)
            }
    }

    /**
     * 从 detail 搜索直播间
     * @param feedId String
     * @param userId String
     * @return Observable<IMTOPDataObject>
     */
    private fun getLiveDetail(
        feedId: String,
        userId: String
    ): Observable<IMTOPDataObject> {
        // Start time for the duration that is logged on success.
        val start = System.currentTimeMillis()

        return Observable.create<IMTOPDataObject> {
            // This request needs both ids; a missing userId counts as invalid params, like a
            // missing feedId.
            if (TextUtils.isEmpty(feedId) || TextUtils.isEmpty(userId)) {
                it.onError(Throwable(MSG_INVALID_PARAMS))
                return@create
            }

            LiveBusiness.getDetail(feedId, userId, object : NetDataListener {
                override fun onSuccess(request: BaseOutDo?) {
                    val end = System.currentTimeMillis()
                    TaoLog.Logd("Live", "LiveDetail success cost: ${end - start}")

                    // 只处理成功
                    val data = (request as? AliLiveDetailData)?.convertLiveDetailData()?.apply {
                        // The converted data gets a new result model marked successful, so a
                        // usable response is told apart from MTOPErrorData.
                        resultModel = AliLiveDetailData.ResultModel().apply {
                            success = true
                        }
                    } ?: MTOPErrorData(MSG_INVALID_DATA)
                    it.onNext(data)
                }

                override fun onError(errorCode: Int, request: BaseOutDo?) {
                    val msg = (request as? AliLiveDetailData)?.resultModel?.message
                    // Failure text comes from the response's result model when it has the
                    // live-detail type; otherwise it is null.
                    it.onNext(MTOPErrorData(msg))
                }
            })
        }
            .onErrorReturn {
                TaoLog.Loge("Live", it.toString())
                // Same recovery as the other builders: the error becomes an item so zip can
                // finish.
                MTOPErrorData(it.message)
            }
    }

    /**
     * 从 detailNew 搜索直播间
     * @param feedId String
     * @return Observable<IMTOPDataObject>
     */
    private fun getDetailNew(feedId: String): Observable<IMTOPDataObject> {
        // Start time for the duration that is logged on success.
        val start = System.currentTimeMillis()
        return Observable.create<IMTOPDataObject> {
            if (TextUtils.isEmpty(feedId)) {
                it.onError(Throwable(MSG_INVALID_PARAMS))
                return@create
            }

            LiveBusiness.getDetailNew(feedId, object : NetDataListener {
                override fun onSuccess(request: BaseOutDo?) {
                    val end = System.currentTimeMillis()
                    TaoLog.Logd("Live", "LiveNewDetail success cost: ${end - start}")

                    // 只处理成功
                    val data = ((request as? AliLiveNewDetailData)?.convertNewdetailData()
                        ?: MTOPErrorData(MSG_INVALID_DATA))
                    // Emits the converted new-detail data, or MTOPErrorData("Invalid Data") when
                    // the response has the wrong type or convertNewdetailData returns null.
                    it.onNext(data)
                }

                override fun onError(errorCode: Int, request: BaseOutDo?) {
                    val msg = (request as? AliLiveDetailData)?.resultModel?.message
                    // The message is read only when the response is an AliLiveDetailData;
                    // otherwise MTOPErrorData gets null.
                    it.onNext(MTOPErrorData(msg))
                }
            })
        }
            .onErrorReturn {
                TaoLog.Loge("Live", it.toString())
                // Keeps one item per source for zip.
                MTOPErrorData(it.message)
            }
    }

    /**
     * 单品直播间
     */
    private fun getSingleOfferLiveDetail(feedId: String, offerId: String?): Observable<IMTOPDataObject> {
        // Start time for the duration that is logged on success.
        val start = System.currentTimeMillis()

        return Observable.create<IMTOPDataObject> {
            // Both feedId and offerId are required, so with no singleOfferId set this emits
            // MTOPErrorData("Invalid Params").
            if (TextUtils.isEmpty(feedId) || TextUtils.isEmpty(offerId)) {
                it.onError(Throwable(MSG_INVALID_PARAMS))
                return@create
            }

            LiveBusiness.getSingleOfferLiveRoom(
                feedId,
                offerId,
                object : NetDataListener {
                    override fun onSuccess(request: BaseOutDo?) {
                        val end = System.currentTimeMillis()
                        TaoLog.Logd("Live", "singleOfferDetailData success cost: ${end - start}")

                        // 只处理成功
                        val data = (request as? AliLiveSingleOfferDetailData)?.apply {
                            // A usable response is marked successful here; the handlers later
                            // check only its type.
                            resultModel = AliLiveSingleOfferDetailData.ResultModel().apply {
                                success = true
                            }
                        }
                            ?: MTOPErrorData(MSG_INVALID_DATA)
                        it.onNext(data)
                    }

                    override fun onError(errorCode: Int, request: BaseOutDo?) {
                        // The message is read only when the response is an AliLiveNewDetailData;
                        // otherwise it is null.
                        val msg = (request as? AliLiveNewDetailData)?.resultModel?.message
                        it.onNext(MTOPErrorData(msg))
                    }
                })
        }
            .onErrorReturn {
                TaoLog.Loge("Live", it.toString())
                // Keeps one item per source for zip.
                MTOPErrorData(it.message)
            }
    }


    /**
     * 获取指定商品
     * @param feedId String
     * @return Observable<IMTOPDataObject>
     */
    private fun getOfferDemand(feedId: String, offerId: String?): Observable<IMTOPDataObject> {
        // Start time for the duration that is logged on success.
        val start = System.currentTimeMillis()

        return Observable.create<IMTOPDataObject> {
            // With no demandOfferId this yields MTOPErrorData("Invalid Params"), so the check in
            // the subscribe block skips the event.
            if (TextUtils.isEmpty(feedId) || TextUtils.isEmpty(offerId)) {
                it.onError(Throwable(MSG_INVALID_PARAMS))
                return@create
            }

            LiveBusiness.getOfferOnDemand(
                feedId,
                offerId,
                object : NetDataListener {
                    override fun onSuccess(request: BaseOutDo?) {
                        val end = System.currentTimeMillis()
                        TaoLog.Logd("Live", "OfferDemand success cost: ${end - start}, offerId = $offerId")

                        // convert() gives the item tested against TimeShiftOfferData.Offer in the
                        // subscribe block; a null result or a wrong type becomes
                        // MTOPErrorData("Invalid Data").
                        it.onNext((request as? TimeShiftOfferData)?.convert() ?: MTOPErrorData(MSG_INVALID_DATA))
                    }

                    override fun onError(errorCode: Int, request: BaseOutDo?) {
                        // The message comes from the response's result model when it has the offer
                        // type; otherwise it is null.
                        it.onNext(MTOPErrorData((request as? TimeShiftOfferData)?.resultModel?.message))
                    }
                })
        }
            .onErrorReturn {
                TaoLog.Loge("Live", it.toString())
                // Keeps one item per source for zip.
                MTOPErrorData(it.message)
            }
    }

    /**
     * One slot per zipped request, each holding either a parsed response or an MTOPErrorData.
     */
    private data class LiveInfoResult(
        var detailData: IMTOPDataObject?,
        var detailNewData: IMTOPDataObject?,
        var demandOfferData: IMTOPDataObject?,
        var singleOfferDetailData: IMTOPDataObject?
    )

    /**
     * Every shown call passes a message, possibly null, so the default text appears only if this
     * is built with no argument.
     */
    internal data class MTOPErrorData(
        var message: String? = "MTOP ERROR DATA"
    ) : IMTOPDataObject

    /**
     * Handles the old-API path and returns early when no listener is left, for example after
     * destroy.
     */
    private fun onGetAliLiveDetailSuccess(liveDetailData: AliLiveDetailData, userId: String) {
        if (mVideoInfoListener == null) {
            return
        }

        // Replaces any result model set while building the request; success is set again only when
        // video content is present.
        liveDetailData.resultModel = AliLiveDetailData.ResultModel()
        if (liveDetailData.liveVideoDO != null) {
            // 已经正确获取直播内容
            liveDetailData.resultModel.success = true
            liveDetailData.init(userId)
            LiveDataManager.getInstance().setLiveDetailData(liveDetailData)
            // Stores the detail in the manager before notifying, so listeners can read it from
            // there.
            mVideoInfoListener!!.onGetVideoInfoSuccess(liveDetailData.liveVideoDO, "")
        } else {
            // audience && livedetail 接口都无法获取直播内容，此时需要判断单品内容
            val singleOfferData = mLiveInfoResult?.singleOfferDetailData
            // With no video content, single-offer data from the same round is turned into live
            // detail data instead.
            if (singleOfferData is AliLiveSingleOfferDetailData) {
                // 判断是单品
                // 1. 转换
                AliLiveSingleOfferDetailData.convertLiveDetailData(
                    singleOfferData,
                    liveDetailData
                )
                // 2. 转 ViewModel
                liveDetailData.init(userId)
                // 3. 返回
                mVideoInfoListener!!.onGetVideoInfoSuccess(liveDetailData.liveVideoDO, "")
            } else {
                // The same type check fails again there, so this reports failure with the result
                // model's error code.
                onGetSingleOfferDetailSuccess(liveDetailData, userId)
            }
        }
    }

    /**
     * Audience-path handler; it also returns early when no listener is left.
     */
    private fun onGetAudioFeedDetailSuccess(feedDetail: AudienceFeedDetail, userId: String) {
        if (mVideoInfoListener == null) {
            return
        }

        // 成功转换为 process detail
        val convertedDetail = feedDetail.convertToLiveDetailData()

        // 定制化返回内容 & 成功失败内容处理
        val adaptedLiveDetailData = AliLiveDetailData().apply {
            // Starts as a failure, so the fallback reports failure unless single-offer data fills
            // it.
            this.resultModel = AliLiveDetailData.ResultModel().apply {
                success = false
            }
        }

        // A null conversion means the audience response had no usable live content.
        if (convertedDetail != null) {
            // 已经正确获取直播内容
            adaptedLiveDetailData.apply {
                this.resultModel.success = true
                // Copies the converted data first, then initialises with the user id, which needs
                // that data in place.
                this.init(convertedDetail)
                this.init(userId)
            }
            LiveDataManager.getInstance().setLiveDetailData(adaptedLiveDetailData)
            mVideoInfoListener!!.onGetVideoInfoSuccess(adaptedLiveDetailData.liveVideoDO, "")
        } else {
            // audience && livedetail 接口都无法获取直播内容，此时需要判断单品内容
          onGetSingleOfferDetailSuccess(adaptedLiveDetailData, userId)
        }
    }

    private fun onGetSingleOfferDetailSuccess(
        adaptedLiveDetailData: AliLiveDetailData,
        userId: String
    ) {
        // Reads the single-offer item saved in the subscribe block, so it must run after
        // mLiveInfoResult is set.
        val singleOfferData = mLiveInfoResult?.singleOfferDetailData
        if (singleOfferData is AliLiveSingleOfferDetailData) {
            // 判断是单品
            // 1. 转换
            AliLiveSingleOfferDetailData.convertLiveDetailData(singleOfferData, adaptedLiveDetailData)
            // 2. 转 ViewModel
            adaptedLiveDetailData.init(userId)
            // Stored in the manager before the listener is told, as on the direct success paths.
            LiveDataManager.getInstance().setLiveDetailData(adaptedLiveDetailData)
            // 3. 返回
            mVideoInfoListener?.onGetVideoInfoSuccess(adaptedLiveDetailData.liveVideoDO, "")
        } else {
            // Sends the result model's error code as the failure message.
            mVideoInfoListener?.onGetVideoInfoFail(adaptedLiveDetailData.resultModel.errorCode)
        }
    }

    /**
     * Posts the offer as an InteractiveEvent with code 5018 to LiveEventCenter after 100 ms, using
     * Handler_.
     */
    private fun onGetDemandOfferSuccess(demandOfferData: TimeShiftOfferData.Offer) {
        // 执行delay
        Handler_.getInstance().postDelayed(
            {
                LiveEventCenter.getDefault().post(
                    InteractiveEvent(
                        5018,
                        demandOfferData
                    )
                )

            },
            100
        )

    }

    companion object {
        /**
         * 错误提示
         */
        const val MSG_REQUEST_ERROR = "Request Error"
        /**
         * Used when a response arrives but is not of the expected type or does not convert.
         */
        const val MSG_INVALID_DATA = "Invalid Data"
        /**
         * Used when feedId, userId or an offer id needed by a request is empty.
         */
        const val MSG_INVALID_PARAMS = "Invalid Params"
    }
}
