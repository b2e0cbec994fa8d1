/*
 * Checks a live-preview form, publishes it as a notice and then opens a share sheet for the new
 * preview. createAdvance validates a VerifyInfo, turns it into a CreatePreFeedParam and hands it
 * to sendAdvanceInfo. sendAdvanceInfo calls FcSdk.publishNotice and reads success and errorMsg
 * from the response map. On success it takes the liveId from the response model and passes it to
 * shareAdvancePage, which fetches share data and shares it. The wrapped delegate is used only as a
 * Fragment, to get a context for preferences and sharing.
 */
package com.alibaba.wireless.anchor.createlive.support.delegate

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.anchor.createlive.support.bean.ShareBean
import com.alibaba.wireless.anchor.createlive.support.bean.ShareBeforeLiveBean
import com.alibaba.wireless.anchor.createlive.support.interfaces.IShareInfoCallback
import com.alibaba.wireless.anchor.createlive.support.utils.SharedInfoNew
import com.alibaba.wireless.anchor.live.ArtcLiveActivity
import com.alibaba.wireless.anchor.notice.CreatePreFeedParam
import com.alibaba.wireless.anchor.sdk.FcSdk
import com.alibaba.wireless.anchor.sdk.assist.CreatePreCallBackData
import com.alibaba.wireless.anchor.sdk.assist.FcDataTranslator
import com.alibaba.wireless.anchor.sdk.assist.NetDataListenerWithoutProgress
import com.alibaba.wireless.anchor.util.AnchorAnalytics
import com.alibaba.wireless.anchor.util.LiveUtil
import com.alibaba.wireless.anchor.util.ShareUtil
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper
import com.alibaba.wireless.anchor.util.StringUtil
import com.alibaba.wireless.anchor.util.TimeFormatUtil
import com.alibaba.wireless.anchor.util.TimeUtil
import com.alibaba.wireless.locate.LocateManager
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.util.ToastUtil

/**
 * The wrapped `real` is never delegated to; it is only checked for being a Fragment and asked for
 * its context.
 */
class AdvanceLiveRealDelegate(private val real: IAdvanceLiveDelegate) : IAdvanceLiveDelegate {

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns, so no request
     * is sent.
     */
    override fun createAdvance(info: VerifyInfo, sharedInfo: SharedInfoNew) {
        AnchorAnalytics.pageButtonClick("LiveCreatNoticeClick")
        val title = info.title
        val tag = info.tag
        val coverUrl = info.coverUrl
        val feed = info.feed
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtil.showToast("请为直播拍摄封面")
            return
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请输入直播标题")
            return
        }
        // title is non-null here because TextUtils.isEmpty treats null as empty and returned false
        // above.
        if (StringUtil.isContainsEmoji(title!!)) {
            ToastUtil.showToast("请填写标题不要含有系统表情")
            return
        }
        // Only an explicit -1 means no audience was picked; the VerifyInfo default of 0 passes.
        if (feed == -1) {
            ToastUtil.showToast("请选择本次直播给谁看?")
            return
        }
        val startTime: TimeUtil.TimeBean? = info.startTime
        if (startTime == null) {
            ToastUtil.showToast("请选择直播开始时间!")
            return
        }
        // At least four products are required, so a productSize of 3 is rejected.
        if (info.productSize < 4) {
            ToastUtil.showToast("请至少添加4个商品")
            return
        }

        // The month is passed minus one, so a TimeBean month of 3 reaches getTimeL as 2.
        val timeL = TimeFormatUtil.getTimeL(startTime.year, startTime.month - 1, startTime.day, startTime.hour, startTime.min)
        val param = CreatePreFeedParam()
        param.title = title.toString()
        param.coverImg = coverUrl
        param.location = LocateManager.getLastLocation().city
        param.tags = tag
        param.startTime = timeL
        param.feedAttribute = feed
        val preOfferIds = info.preOfferIds
        param.preOfferIds = preOfferIds
        sendAdvanceInfo(param, sharedInfo)
    }

    override fun sendAdvanceInfo(info: CreatePreFeedParam, sharedInfo: SharedInfoNew) {
        val jsonObject = JSONObject()
        // The flag is added only for a Fragment with a context while one-deal is shown; otherwise
        // the extra JSON is an empty object.
        if (real is Fragment && LiveUtil.isShowOneDeal()) {
            val context = real.context
            if (context != null) {
                jsonObject["onePieceWholeSale"] = SharedPreferencesHelper.getBoolean(context, "key_one_deal_advance")
            }
        }
        FcSdk.publishNotice(FcDataTranslator.translateParamOfPreFeed(info, jsonObject.toJSONString()), object : NetDataListenerWithoutProgress {
            override fun onDataArrive(data: NetResult?) {
                // A null result or one whose data is not an MtopResponseData falls through to the
                // errDescription toast.
                if (data?.data is MtopResponseData) {
                    val responseData = data.data as MtopResponseData
                    val isSuccess = responseData.data?.get("success")
                    // Only a real Boolean true counts as success; a missing value or the string
                    // "true" is a failure.
                    val success = (isSuccess is Boolean) && isSuccess
                    val errorMsg = responseData.data?.get("errorMsg")
                    var msg = ""
                    // If errorMsg is missing or not a String, the failure toast gets empty text.
                    if (errorMsg is String) {
                        msg = errorMsg
                    }
                    if (success) {
                        var preFeed: CreatePreCallBackData? = null
                        // A parse failure is logged and leaves preFeed null; sharing still runs
                        // with an empty liveId.
                        try {
                            preFeed = JSONObject.toJavaObject((data.data as? MtopResponseData)?.model as? JSONObject, CreatePreCallBackData::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        ToastUtil.showToast("预告发布成功，记得准时来哦~")
                        // 分享
                        this@AdvanceLiveRealDelegate.shareAdvancePage(info, sharedInfo, preFeed?.liveId ?: "")
                    } else {
                        ToastUtil.showToast(msg)
                    }
                } else {
                    ToastUtil.showToast(data?.errDescription)
                }
            }
        })
    }

    /**
     * Sharing needs all three guards to pass: a Fragment, a non-null context, and a context that
     * is an ArtcLiveActivity.
     */
    fun shareAdvancePage(info: CreatePreFeedParam, sharedInfo: SharedInfoNew, liveId: String) {
        if (real !is Fragment) return
        val context = real.context ?: return
        if (context !is ArtcLiveActivity) return
        ShareUtil.requestShareBeforeLiveInfo("pre", liveId, object : IShareInfoCallback {
            override fun onShareInfo(shareBean: ShareBeforeLiveBean?) {
                val dataBean = ShareBean()
                // liveStatus is fixed to "0" for every share from this path.
                dataBean.liveStatus = "0"
                dataBean.title = info.title
                dataBean.coverImg = info.coverImg
                // The product list is serialized to a JSON string before it is stored on the bean.
                dataBean.prdList = JSON.toJSONString(sharedInfo.prdList)
                dataBean.startLiveTime = sharedInfo.startLiveTime
                // If either shareBean or shareParam is null, nothing is shared.
                if (shareBean != null) {
                    val shareParam = shareBean.shareParam
                    if (shareParam != null) {
                        // The first image URL becomes the head picture only when the list has at
                        // least one entry.
                        if (shareParam.imageUrls != null && (shareParam.imageUrls?.size ?: 0) >= 1) {
                            dataBean.headPicture = shareParam.imageUrls?.get(0)
                        }
                        dataBean.streamerCompanyName = shareParam.templateShareInfo?.streamerCompanyName
                        dataBean.miniAppId = shareParam.extraInfo?.miniAppId
                        dataBean.miniAppPagePath = shareParam.extraInfo?.miniAppPath
                        dataBean.shareUrl = shareParam.originUrl
                        dataBean.templateUrl = shareParam.templateUrlString
                        dataBean.houseNo = shareParam.templateShareInfo?.houseNo?.toString()
                        // The fragment's context is read again when the callback runs, not the one
                        // checked before the request.
                        ShareUtil.sharePersonalAnchorNewStyle((real as Fragment).context, dataBean)
                    }
                }
            }
        })
    }

    companion object {

        /**
         * Factory that wraps the given delegate.
         */
        fun create(real: IAdvanceLiveDelegate): IAdvanceLiveDelegate {
            return AdvanceLiveRealDelegate(real)
        }
    }
}
