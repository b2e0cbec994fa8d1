/*
 * Builds the bottom bar for a replay screen. It inflates a layout into the given frame and wires
 * the product-count, share and offer-list controls. Interactive events are routed to showing or
 * hiding the offer list, a report menu, or a reset of the speed label. The offer count arrives
 * later from getLiveroomOfferBox and is posted through Handler_ before it touches the text view.
 * The views and the pop window used by clicks and events are only created in onCreateView, so
 * before that the offer-list calls do nothing; onDestroy dismisses the window.
 */
package com.alibaba.wireless.livecore.frame

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.wireless.livecore.RegistryManager
import com.alibaba.wireless.livecore.common.UTCoreTypes
import com.alibaba.wireless.livecore.component.bottom.LiveShorVideoBottomPopWindow
import com.alibaba.wireless.livecore.core.LiveCoreBusiness
import com.alibaba.wireless.livecore.core.LiveDataManager
import com.alibaba.wireless.livecore.event.InteractiveEvent
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailExtraData
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData
import com.alibaba.wireless.livecore.util.handler.LiveReportHandler
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.share.model.ShareModel
import com.alibaba.wireless.ut.UTLog
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.widget.pop.PopItem
import com.alibaba.wireless.widget.pop.PopManager
import com.taobao.taolive.sdk.core.TBLiveVideoEngine
import java.io.Serializable

/**
 * offerId drives both the offer-box request and the pop window, and the frame flags itself as a
 * replay during construction.
 */
class BottomShortVideoFrame(context: Context?, isHalf: Boolean, offerId: String) :
    BaseBottomFrame(context, isHalf), View.OnClickListener {
    private var root: FrameLayout? = null
    private var liveBottomPopWindow: LiveShorVideoBottomPopWindow? = null

    //带货
    private var productLayout: View? = null
    private var mVideoProcessBar: ViewGroup? = null
    private var shareLayout: View? = null
    /**
     * Starts empty and is overwritten in init with the constructor argument, so it is never null.
     */
    private var offerId = ""

    init {
        // Sets the inherited replay flag before any view is created.
        isReplay = true
        this.offerId = offerId
    }

    /**
     * Returns false for every message type; handleMessage is a matching no-op.
     */
    override fun acceptMessage(messageType: Int): Boolean {
        return false
    }

    override fun handleMessage(messageType: Int, messageObj: Any) {}
    /**
     * The base handler runs first, then codes are matched literally: 5015 and 5027 both open the
     * offer list, and unmatched codes are ignored.
     */
    override fun onEvent(event: InteractiveEvent<*>) {
        super.onEvent(event)
        when (event.type) {
            5015 -> showOfferList()
            5018 -> hideOfferList()
            5027 -> showOfferList()
            5038 -> showMoreMenu()
            // The label reset is posted through Handler_ rather than written in place, the same
            // way the offer count is updated below.
            5048 -> Handler_.getInstance().post { mPlaySpeed.text = "倍速" }
        }
    }

    override fun onCreateView(frame: ViewGroup) {
        super.onCreateView(frame)
        // Inflated with a null parent, so the layout's root layout attributes are dropped; this is
        // why the params are set explicitly just after.
        root = LayoutInflater.from(mContext).inflate(R.layout.live_frame_bottom_replay_v3, null) as FrameLayout
        frame.addView(root)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Pins the bar to the bottom; the rule only applies if the parent laid out by frame is a
        // RelativeLayout.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        root?.setLayoutParams(lp)
        productLayout = root?.findViewById(R.id.all_product_button_layout)
        shareLayout = root?.findViewById(R.id.share_button_layout)
        productLayout?.setOnClickListener(this)
        shareLayout?.setOnClickListener(this)

        //v3
        mProductNum = root?.findViewById<View>(R.id.all_product_num_text) as TextView
        mPlaySpeed = root?.findViewById<View>(R.id.taolive_video_play_speed) as TextView
        mProductNum?.setOnClickListener(this)
        mVideoProcessBar = root?.findViewById<View>(R.id.taolive_video_bar) as ViewGroup
        liveBottomPopWindow = LiveShorVideoBottomPopWindow(offerId)
        // Hands the count text and the progress bar to RegistryManager under fixed string keys.
        RegistryManager.getInstance().register("200001", mProductNum)
        RegistryManager.getInstance().register("200003", mVideoProcessBar)
        // The count changes only when transport and API both succeed, the payload is a
        // POJOResponse with non-empty data, and offerCount is non-empty; any other result leaves
        // the label as it was.
        LiveCoreBusiness.getLiveroomOfferBox(offerId, object : NetDataListener {
            override fun onDataArrive(netResult: NetResult) {
                if (netResult.isSuccess) {
                    if (netResult.isApiSuccess && netResult.data is POJOResponse) {
                        val data = (netResult.getData() as POJOResponse).data
                        if (data != null && !data.isEmpty()) {
                            val offerCount = data.getString("offerCount")
                            if (!TextUtils.isEmpty(offerCount)) {
                                // For example, offerCount "12" sets the label text to 12.
                                Handler_.getInstance().post { mProductNum.text = offerCount }
                            }
                        }
                    }
                }
            }

            override fun onProgress(s: String, i: Int, i1: Int) {}
        })
    }

    /**
     * Builds a one-item menu whose only entry calls LiveReportHandler.report(); it is shown only
     * when the context is an Activity, otherwise the call does nothing.
     */
    private fun showMoreMenu() {
        val list: MutableList<PopItem?> = ArrayList<PopItem?>()

        //举报
        run {
            val item: PopItem? =
                PopItem.Builder().setId(4567).setName("举报").setIconDrawable(mContext.getResources()
                    .getDrawable(R.drawable.live_report_large)).setOnClickListener { _, _ ->
                    LiveReportHandler.report()
                }.build()
            list.add(item)
        }
        if (mContext is Activity) {
            PopManager(mContext as Activity, list).showPopMenu(null)
        }
    }

    override fun onDataArrive(status: Int) {
        // Status 1 shows the bar and any other status hides it.
        if (status == 1) {
            root?.setVisibility(View.VISIBLE)
            val info: AliLiveDetailData? = LiveDataManager.getInstance().getLiveDetailData()
            var offerNum = 0
            if (info != null && info.liveVideoDO != null) {
                offerNum = info.liveVideoDO.curItemNum
            }
            val liveNewDetailData: AliLiveNewDetailData? = LiveDataManager.getInstance().getLiveNewDetailData()
            if (liveNewDetailData != null && liveNewDetailData.contextInfo != null) {
                offerNum = liveNewDetailData.contextInfo.offerCount
            }
        } else {
            root?.setVisibility(View.GONE)
        }
    }


    override fun onClick(v: View) {
        // Both the product layout and the count text open the offer list and log the same click
        // event; the share layout starts sharing.
        if (v.getId() == R.id.all_product_button_layout || v.getId() == R.id.all_product_num_text) {
            showOfferList()
            UTLog.pageButtonClickExt("Live_LiveRoomOfferListBtnClick", UTCoreTypes.getUtArgs())
        } else if (v.getId() == R.id.share_button_layout) {
            share()
        }
    }

    private fun showOfferList() {
        // A FragmentActivity context is required for its fragment manager; with any other context
        // nothing is shown.
        if (liveBottomPopWindow != null && mContext is FragmentActivity) {
            if (liveBottomPopWindow != null) {
                liveBottomPopWindow!!.show(null, (mContext as FragmentActivity).getSupportFragmentManager())
            }
        }
    }

    /**
     * Dismisses only when the window is attached to an activity that is not finishing, and the
     * window is added and not hidden, so a detached or closing host is never dismissed.
     */
    private fun hideOfferList() {
        if (liveBottomPopWindow != null) {
            if (liveBottomPopWindow!!.getActivity() != null) {
                if (!liveBottomPopWindow!!.getActivity()!!
                        .isFinishing && liveBottomPopWindow!!.isAdded && !liveBottomPopWindow!!.isHidden) {
                    liveBottomPopWindow!!.dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open offer list so it does not stay up after the frame is destroyed.
        hideOfferList()
    }


    //分享
    private fun share() {
        val dataModel = TBLiveVideoEngine.getInstance().getLiveDataModel()
        // Sharing goes ahead only when the engine model has video info with a broadcaster and that
        // info is a LiveDetailData, the type that supplies coverImg; otherwise the click does
        // nothing.
        if (dataModel != null && dataModel.mVideoInfo != null && dataModel.mVideoInfo.broadCaster != null && dataModel.mVideoInfo is AliLiveDetailData.LiveDetailData) {
            var config = ""
            var shareTemplateId = ""
            val liveDetailExtraData: AliLiveDetailExtraData? = LiveDataManager.getInstance().getExtraData()
            if (liveDetailExtraData != null) {
                config = liveDetailExtraData.shareUrl
                shareTemplateId = liveDetailExtraData.shareTemplate
            }
            // Falls back to a built-in link template when no shareUrl is configured or the extra
            // data is missing.
            if (TextUtils.isEmpty(config)) {
                config =
                    "https://view.live-share.example/cms/mobile/live.html?userId=%s&feedId=%s&rpg_link=sh_lv." + dataModel.mVideoInfo.liveId
            }
            val shareTitleB = StringBuilder()
            shareTitleB.append("用手机阿里或支付宝观看,").append(dataModel.mVideoInfo.broadCaster.accountName)
            // Status 1 is worded as a replay and appends living=false to the link; any other
            // status is worded as live.
            if (dataModel.mVideoInfo.status == 1) {
                shareTitleB.append("直播回放，")
                config += "&living=false"
            } else {
                shareTitleB.append("正在直播，")
            }
            shareTitleB.append(dataModel.mVideoInfo.title).append("，快来围观")
            val shareModel = ShareModel()
            shareModel.setShareContent(dataModel.mVideoInfo.broadCaster.accountName)
            shareModel.setShareTitle(shareTitleB.toString())
            shareModel.setSharePicUrl((dataModel.mVideoInfo as AliLiveDetailData.LiveDetailData).coverImg)
            shareModel.setTypeQr("imgtext")
            // String.format fills the %s slots in order with accountId, then liveId.
            val shareUrl = String.format(
                config,
                dataModel.mVideoInfo.broadCaster.accountId,
                dataModel.mVideoInfo.liveId
            )
            shareModel.setShareUrl(shareUrl)
            // The source tag follows the same status split as the title.
            if (dataModel.mVideoInfo.status == 1) {
                shareModel.setFromWhere("1688live_replay")
            } else {
                shareModel.setFromWhere("1688live_living")
            }
            // A template is set only when the extra data provided a non-empty one.
            if (!TextUtils.isEmpty(shareTemplateId)) {
                shareModel.setShareTemplate(shareTemplateId)
            }
            shareModel.setUseToken(true)
            shareModel.setCopyTokenEnable(true)
            // The share screen is started by action string, limited to this app's package through
            // setPackage, with the model passed as a Serializable extra.
            val intent = Intent("com.alibaba.android.share.ShareActivity")
            intent.putExtra("shareModel", shareModel as Serializable)
            intent.setPackage(mContext.getPackageName())
            mContext.startActivity(intent)
        }
    }
}
