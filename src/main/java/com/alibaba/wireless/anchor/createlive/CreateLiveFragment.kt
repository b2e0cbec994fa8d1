/*
 * Runs the setup screen shown before a live broadcast starts: it collects cover, title, privacy,
 * tag, products and the one-deal toggle, checks them, and hands a LiveJumpInfo to the start
 * callback. onViewCreated calls initParams, initView (which calls renderContent and requests base
 * info), initEvent and checkInfo in that order, because rendering reads mLiveParam and requests go
 * through mLiveDelegate, both set in initParams. Data arrives asynchronously through
 * netDataListener, the dynamic-setting and notice callbacks, onActivityResult for cover and title,
 * and setOfferIds for products. A start tap runs checkMustInfo, then startLiveWithParams builds
 * the jump info and posts a sticky UpdateLiveRoomEvent.
 */
package com.alibaba.wireless.anchor.createlive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.anchor.createlive.support.AuditFreeDialog
import com.alibaba.wireless.anchor.createlive.support.JumpFrom
import com.alibaba.wireless.anchor.createlive.support.LiveJumpInfo
import com.alibaba.wireless.anchor.createlive.support.bean.DynamicSettingBean
import com.alibaba.wireless.anchor.createlive.support.bean.NewOfferItem
import com.alibaba.wireless.anchor.createlive.support.bean.ShareBean
import com.alibaba.wireless.anchor.createlive.support.bean.ShareBeforeLiveBean
import com.alibaba.wireless.anchor.createlive.support.bean.StreamerBaseInfo
import com.alibaba.wireless.anchor.createlive.support.delegate.ICreateLiveDelegate
import com.alibaba.wireless.anchor.createlive.support.delegate.RealCreateLiveDelegate
import com.alibaba.wireless.anchor.createlive.support.dialog.DynamicSettingDialog
import com.alibaba.wireless.anchor.createlive.support.interfaces.IArtcStartCallback
import com.alibaba.wireless.anchor.createlive.support.interfaces.IDynamicSettingCallback
import com.alibaba.wireless.anchor.createlive.support.interfaces.ILiveNoticeCallback
import com.alibaba.wireless.anchor.createlive.support.interfaces.IShareInfoCallback
import com.alibaba.wireless.anchor.createlive.support.utils.ProductDetail
import com.alibaba.wireless.anchor.createlive.track.LiveTrackInfo
import com.alibaba.wireless.anchor.event.UpdateLiveRoomEvent
import com.alibaba.wireless.anchor.frame.AnchorVideoFrame
import com.alibaba.wireless.anchor.live.ArtcLiveActivity
import com.alibaba.wireless.anchor.live.LiveParams
import com.alibaba.wireless.anchor.media.IAliLivePushCenter
import com.alibaba.wireless.anchor.media.beauty.BeautyFilterFrame4
import com.alibaba.wireless.anchor.publish.component.ordering.view.RoundCornerImageView
import com.alibaba.wireless.anchor.util.LiveUtil
import com.alibaba.wireless.anchor.util.ShareUtil
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper
import com.alibaba.wireless.anchor.util.StringUtil
import com.alibaba.wireless.anchor.view.CreateLiveBottomComponent
import com.alibaba.wireless.bobo.monitor.BoBoTrace
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager
import com.alibaba.wireless.locate.LocateManager
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.user.LoginStorage
import com.alibaba.wireless.ut.DataTrack
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.util.ToastUtil
import com.taobao.living.api.TBConstants

import de.greenrobot.event.EventBus

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements ICreateLiveDelegate itself but forwards each request to mLiveDelegate, which
 * RealCreateLiveDelegate.create builds around this fragment. It acts as IPrivacyCallback for
 * ChoosePrivacyDialog and as IBeautyCallback for face-beauty changes.
 */
class CreateLiveFragment() : Fragment(), View.OnClickListener, ICreateLiveDelegate, IPrivacyCallback, IBeautyCallback {

    /**
     * Blocks repeated start taps. Only the delayed public-start path clears it, after 2000 ms;
     * after a direct start it stays true, so later taps are ignored.
     */
    private var mClickedStartLive: Boolean = false
    /**
     * Set from the live params, from the last live record or from the cover picker result. While
     * it is null or empty, checkMustInfo refuses to start or share.
     */
    internal var mCoverUrl: String? = null
    /**
     * Shows the shortened title from getFakeTitle while mRealTitle keeps the full text.
     * checkMustInfo tests this displayed text for emptiness and emoji.
     */
    internal var mInputTitle: TextView? = null
    private var mLivePrivacyLayout: RelativeLayout? = null
    private var mLivePrivacy: TextView? = null
    private var mCameraSwitch: CreateLiveBottomComponent? = null
    private var mCameraBeauty: CreateLiveBottomComponent? = null
    private var mProductList: CreateLiveBottomComponent? = null

    private var mShareLive: CreateLiveBottomComponent? = null
    private var mSettingButton: ConstraintLayout? = null
    private var mSettingIconView: ImageView? = null
    private var mPreviewLayout: FrameLayout? = null
    private var mCoverIcon: ImageView? = null
    private var mCoverImageView: RoundCornerImageView? = null
    private var mCoverDes: TextView? = null
    private var mCoverMask: View? = null
    private var mLiveTag: TextView? = null
    private var mStartLive: FrameLayout? = null
    private var mBackIcon: ImageView? = null
    private var mAddCoverLayout: RelativeLayout? = null
    private var mOneLayout: LinearLayout? = null
    private var mToggleOneView: ImageView? = null
    private var mRootView: ConstraintLayout? = null
    private var mRoot: View? = null
    /**
     * Read from the "from_anchor_station" argument. When true, cover and title edits are refused
     * and checkInfo skips the delegate.
     */
    private var advanceFromStation: Boolean = false

    /**
     * Resolved on first use and cached, so if mVideoView is null at that moment it stays null, and
     * camera switching and beauty calls do nothing.
     */
    private val mPushInstance: IAliLivePushCenter? by lazy {
        mVideoView?.getPushCenter()
    }
    /**
     * -1 means no privacy chosen, 0 public and 1 private. Only onPrivacyCallback changes it, and
     * checkMustInfo rejects -1.
     */
    private var mFeed: Int = -1
    /**
     * renderContent replaces this default with the params' tags, or "" when there are none. A
     * successful base-info response then overwrites it with categoryName, or with this default
     * when the info is null.
     */
    private var mTagInfo: String = "其它"

    /**
     * Comma-joined offer ids, filled by setOfferIds or from queryTargetLiveInfo. It counts
     * products for advance lives and is sent as preOfferIds.
     */
    private var mOfferIds: String = ""

    private var mBeautyFilterFrame: BeautyFilterFrame4? = null
    /**
     * Taken from the live params, or from base info when there are no params. It is sent in the
     * jump info and in the sticky event.
     */
    private var mHouseNo: String? = null

    private var mVideoView: AnchorVideoFrame? = null
    private var mStartLiveCallback: IArtcStartCallback? = null
    private val mImageService: ImageService = ServiceManager.get(ImageService::class.java)
    private var mLiveParam: LiveParams? = null
    private var mLiveDelegate: ICreateLiveDelegate? = null
    private var mDynamicSettingDialog: DynamicSettingDialog? = null
    private var mDynamicSettingBeans: List<DynamicSettingBean>? = null
    /**
     * Notice texts keyed by string; a public start with no live params toasts the "0" entry.
     */
    private var mLiveNoticeBean: HashMap<String, String>? = null
    private var mSettingTopRightIcon: String? = null
    /**
     * Together with mUseHistoryTitle it sets noExamine and the "history" tracking property; both
     * must be true.
     */
    private var mUseHistoryCover: Boolean = false
    private var mUseHistoryTitle: Boolean = false
    /**
     * JSON array of NewOfferItem. getProductList parses it anew on each call instead of caching a
     * list.
     */
    private var mProductJsonStr: String? = null
    private var mRealTitle: String? = null
    private var mSupportOneDeal: Boolean = false
    /**
     * Stores the beans for the settings dialog and updates the top-right setting icon.
     */
    private val mDynamicCallback = object : IDynamicSettingCallback {
        override fun onDynamicSettingCallback(dynamicSettingBeans: List<DynamicSettingBean>?) {
            mDynamicSettingBeans = dynamicSettingBeans
            renderSettingRightIcon(dynamicSettingBeans)
        }
    }

    private val mLiveNoticeCallback = object : ILiveNoticeCallback {
        override fun onLiveNoticeCallback(noticeBean: HashMap<String, String>?) {
            mLiveNoticeBean = noticeBean
        }
    }


    /**
     * Forwards to the Boolean overload below, so a null argument throws at the `!!`.
     */
    override fun startLiveWithParams(needParams: Boolean?) {
        startLiveWithParams(needParams!!)
    }

    /**
     * When a fragment is created through the no-argument constructor, the video frame and start
     * callback stay null, and start and camera actions do nothing.
     */
    constructor(videoFrame: AnchorVideoFrame, startCallback: IArtcStartCallback) : this() {
        mVideoView = videoFrame
        mStartLiveCallback = startCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment manager adds the returned view itself;
        // initView reads its children from mRoot.
        mRoot = LayoutInflater.from(context).inflate(R.layout.activity_create_live_v2, container, false)
        return mRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initParams()
        initView()
        initEvent()
        checkInfo(this.activity)
        // Starts the timer that the start tap ends; the elapsed time is reported as "during_time".
        BoBoTrace.startTrace(LiveTrackInfo.TRACE_CREATE_LIVE_DURING)
    }

    private fun initParams() {
        advanceFromStation = this.arguments?.getBoolean("from_anchor_station", false) ?: false
        mLiveParam = this.arguments?.getParcelable("live_params")
        // Must exist before renderContent, since getBaseInfo and the other requests are no-ops
        // while it is null.
        mLiveDelegate = RealCreateLiveDelegate.create(this)

    }

    private fun initView() {
        // Every lookup runs on mRoot, so nothing is bound if onCreateView returned no view.
        mRoot?.run {
            mRootView = findViewById(R.id.root_layout)
            mBackIcon = findViewById(R.id.live_back)
            mAddCoverLayout = findViewById(R.id.container_add_cover)
            mInputTitle = findViewById(R.id.input_title)
            mLivePrivacyLayout = findViewById(R.id.container_privacy)
            mLivePrivacy = findViewById(R.id.live_privacy_des)
            mCameraSwitch = findViewById(R.id.camera_switch)
            mCameraBeauty = findViewById(R.id.camera_beauty)
            mProductList = findViewById(R.id.product)
            mShareLive = findViewById(R.id.share)
            mSettingButton = findViewById(R.id.setting)
            mPreviewLayout = findViewById(R.id.preview_layout)
            mCoverIcon = findViewById(R.id.add_cover_icon)
            mCoverImageView = findViewById(R.id.cover_image)
            mCoverDes = findViewById(R.id.add_cover_des)
            mCoverMask = findViewById(R.id.cover_mask)
            mLiveTag = findViewById(R.id.live_tag)
            mStartLive = findViewById(R.id.btn_start_live)
            mOneLayout = findViewById(R.id.support_one_goods)
            mToggleOneView = findViewById(R.id.toggle_btn)
            mSettingIconView = findViewById(R.id.setting_notice)
        }
        mCoverImageView?.run { setRadiusDp(4.0f) }
        mLiveTag?.run { setText(mTagInfo) }
        renderContent()
    }

    /**
     * Fills the form from live params first; the base-info response may refill it later. With no
     * params, null == 0 is false, so privacy starts as private and mFeed becomes 1 until base info
     * or the user changes it.
     */
    private fun renderContent() {
        getBaseInfo(mLiveParam?.preId, netDataListener)
        mHouseNo = mLiveParam?.houseNo
        if (mLiveParam?.feedAttribute == 0) {
            onPrivacyCallback(getString(R.string.public_live))
        } else {
            onPrivacyCallback(getString(R.string.secret_live))
        }
        // A null title leaves both mRealTitle and the shown text null.
        mInputTitle?.setText(getFakeTitle(mLiveParam?.title))
        if (mLiveParam?.coverImg != null) {
            mCoverUrl = mLiveParam?.coverImg
            setCoverImage()
        }
        mTagInfo = mLiveParam?.tags ?: ""
        mLiveTag?.setText(mTagInfo)
    }

    private fun initEvent() {
        mBackIcon?.run { setOnClickListener(this@CreateLiveFragment) }
        mAddCoverLayout?.run { setOnClickListener(this@CreateLiveFragment) }
        mInputTitle?.run { setOnClickListener(this@CreateLiveFragment) }
        mLivePrivacyLayout?.run { setOnClickListener(this@CreateLiveFragment) }
        mCameraSwitch?.run { setOnClickListener(this@CreateLiveFragment) }
        mProductList?.run { setOnClickListener(this@CreateLiveFragment) }
        mShareLive?.run { setOnClickListener(this@CreateLiveFragment) }
        mSettingButton?.run { setOnClickListener(this@CreateLiveFragment) }
        mPreviewLayout?.run { setOnClickListener(this@CreateLiveFragment) }
        mCameraBeauty?.run { setOnClickListener(this@CreateLiveFragment) }
        mStartLive?.run { setOnClickListener(this@CreateLiveFragment) }
        mToggleOneView?.run { setOnClickListener(this@CreateLiveFragment) }
        // Shown against the host activity with the live-create source; nothing else here depends
        // on it.
        this.activity?.let { AuditFreeDialog.biu(it, JumpFrom.LIVE_CREATE) }
        // Settings, notice and member requests are made only when one-deal is shown. Otherwise the
        // settings dialog gets null data and no start notice is loaded.
        if (!LiveUtil.isShowOneDeal()) {
            mOneLayout?.visibility = View.GONE
        } else {
            mOneLayout?.visibility = View.VISIBLE
            toggleOneDealState(null)
            getDynamicSetting(mDynamicCallback)
            getStartLiveNotice(0, mLiveNoticeCallback)
            getMemberId()
        }
    }

    /**
     * A null argument restores the stored preference; a value is used as given. Either way the
     * toggle drawable is redrawn, and the method returns early when the fragment has no context.
     */
    private fun toggleOneDealState(support: Boolean?) {
        val context = this.context ?: return;
        mSupportOneDeal = support ?: SharedPreferencesHelper.getBoolean(context, "key_one_deal_live")
        mToggleOneView?.setBackground(if (mSupportOneDeal) ContextCompat.getDrawable(context, R.drawable.anchor_toggle_btn_open)
        else ContextCompat.getDrawable(context, R.drawable.anchor_toggle_btn_close))
    }

    override fun onClick(v: View) {
        // Clicks are ignored once the fragment is detached from its activity.
        val activity = this.activity ?: return
        when (v.id) {
            R.id.container_add_cover -> {
                // Lives created from the anchor station keep their cover; the toast wording
                // depends on whether the live is public.
                if (checkCreateByAdvance()) {
                    return
                }
                // The picker gets the current cover, and its result returns under
                // LIVE_COVER_REQUEST.
                ChooseCoverActivity.startForResult(activity, LIVE_COVER_REQUEST, mCoverUrl, "from_create")
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_CREATE_BETA, LiveTrackInfo.BROADCAST_PAGE_COVER_ENTRACE_CLICK)
                LiveAnchorLogManager.getInstance().activeTrackAction("110", "addCover")
            }
            R.id.input_title -> {
                if (checkCreateByAdvance()) {
                    return
                }
                // Passes the full title, not the shortened text on screen.
                ChooseTitleActivity.startForResult(activity, LIVE_TITLE_REQUEST, mRealTitle, "from_create")
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_CREATE_BETA, LiveTrackInfo.BROADCAST_PAGE_TITLE_ENTRANCE_CLICK)
                LiveAnchorLogManager.getInstance().activeTrackAction("111", "editTitle")
            }
            R.id.container_privacy -> {
                if (isInValid(activity)) {
                    return
                }
                // Advance lives cannot change privacy.
                if (isLiveFromAdvance()) {
                    ToastUtil.showToast("暂不支持修改")
                    return
                }
                ChoosePrivacyDialog.show(activity, this)
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_CREATE_BETA, LiveTrackInfo.BROADCAST_PAGE_VIEW_ENTRANCE_CLICK)
            }
            R.id.camera_switch -> {
                mPushInstance?.switchCamera()
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_CREATE_BETA, LiveTrackInfo.BROADCAST_PAGE_OVERTURN_CLICK)
            }
            R.id.camera_beauty -> {
                // Built once on first tap with the current push center, then reused on every later
                // tap.
                if (mBeautyFilterFrame == null) {
                    mBeautyFilterFrame = BeautyFilterFrame4(activity, mPushInstance)
                    mBeautyFilterFrame?.onCreateView()
                }
                mBeautyFilterFrame?.show()
            }
            R.id.product -> {
                // Products can be added only when the host is an ArtcLiveActivity that is still
                // alive; it opens the picker for the live's preId.
                if (isInValid(activity) || activity !is ArtcLiveActivity) {
                    return
                }
                activity.showAddOfferPackage(mLiveParam?.preId)
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_CREATE_BETA, LiveTrackInfo.BROADCAST_PAGE_ITEM_ADDING_ENTRANCE_CLICK)
            }
            R.id.share -> {
                if (isInValid(activity)) {
                    return
                }
                share()
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_CREATE_BETA, LiveTrackInfo.BROADCAST_PAGE_SHARE_ENTRANCE_CLICK)
            }
            R.id.btn_start_live -> {
                if (checkMustInfo() && !mClickedStartLive) {
                    mClickedStartLive = true
                    // Only a new live (no params) that is public shows the notice first; the start
                    // then runs 2000 ms later and clears the tap guard.
                    if (mLiveParam == null && mFeed == 0) {
                        // Show the public-live notice first, then start after a short delay
                        ToastUtil.showToast(mLiveNoticeBean?.get("0"))
                        Handler_.getInstance().postDelayed({
                            mClickedStartLive = false
                            startLiveWithParams(true)
                        }, 2000L)
                    } else {
                        startLiveWithParams(true)
                    }
                    // The trace ends at tap time, even on the delayed path.
                    val duringTime = BoBoTrace.endTrace(LiveTrackInfo.TRACE_CREATE_LIVE_DURING)
                    val properties: HashMap<String, String> = HashMap<String, String>()
                    properties.put("during_time", duringTime.toString())
                    // True only when both cover and title came from history.
                    properties.put("history", (mUseHistoryCover && mUseHistoryTitle).toString())
                    DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_CREATE_BETA, LiveTrackInfo.BROADCAST_PAGE_LIVE_START, properties)
                }
            }
            R.id.live_back -> {
                (activity as? ArtcLiveActivity)?.finishWithVideo()
            }
            R.id.toggle_btn -> {
                val context = this.context ?: return
                // Flips the state, saves it under "key_one_deal_live" and redraws. Passing the
                // value avoids reading back the preference.
                mSupportOneDeal = !mSupportOneDeal
                SharedPreferencesHelper.setBoolean(context, "key_one_deal_live", mSupportOneDeal)
                toggleOneDealState(mSupportOneDeal)
            }
            R.id.setting -> {
                // The dialog is created once and reused; data is set after show, as a mutable copy
                // of the latest beans.
                val activity = this.activity ?: return
                if (mDynamicSettingDialog == null) {
                    mDynamicSettingDialog = DynamicSettingDialog.create()
                }
                mDynamicSettingDialog?.show(activity)
                mDynamicSettingDialog?.setData(mDynamicSettingBeans?.toMutableList())
            }
        }
    }


    /**
     * Takes the first non-null topRightIcon in the list. If none is found, the earlier icon is
     * kept and bound again.
     */
    private fun renderSettingRightIcon(dynamicSettingBeans: List<DynamicSettingBean>?) {
        dynamicSettingBeans?.run {
            for (item in dynamicSettingBeans) {
                if (item.topRightIcon != null) {
                    mSettingTopRightIcon = item.topRightIcon
                    break
                }
            }
        }
        if (mSettingTopRightIcon != null) {
            Handler_.getInstance().post { mImageService.bindImage(mSettingIconView, mSettingTopRightIcon) }
        }
    }

    /**
     * Returns true when the tap must be refused; it shows its toast itself, so callers just
     * return.
     */
    private fun checkCreateByAdvance(): Boolean {
        if (!advanceFromStation) {
            return false
        }
        if (mFeed == 0) {
            ToastUtil.showToast(getString(R.string.advance_create_alert))
        } else {
            ToastUtil.showToast(getString(R.string.advance_create_alert_privacy))
        }
        return true
    }

    private fun isInValid(activity: Activity?): Boolean {
        return activity == null || activity.isDestroyed() || activity.isFinishing;
    }

    /**
     * Sharing needs the same cover, title, privacy and product checks as starting, plus a
     * logged-in user, and the host context must be an ArtcLiveActivity.
     */
    private fun share() {
        if (!checkMustInfo()) {
            return
        }
        if (TextUtils.isEmpty(LoginStorage.getInstance().userId)) {
            return
        }

        val context = this.context
        if (context is ArtcLiveActivity) {
            ShareUtil.requestShareBeforeLiveInfo("live", "", object : IShareInfoCallback {
                override fun onShareInfo(shareBean: ShareBeforeLiveBean?) {
                    var bean = ShareBean()
                    bean.liveStatus = "1"
                    // Uses the displayed, possibly shortened title rather than mRealTitle.
                    bean.title = mInputTitle?.text.toString()
                    bean.coverImg = mCoverUrl
                    bean.prdList = JSON.toJSONString(getShareProductList())
                    bean.startLiveTime = ""
                    val shareParam = shareBean?.shareParam
                    // Without a shareParam in the response, nothing is shared.
                    if (shareParam != null) {
                        // The first image URL becomes the head picture; an empty list leaves it
                        // unset.
                        if (shareParam.imageUrls != null && (shareParam.imageUrls?.size ?: 0) >= 1) {
                            bean.headPicture = shareParam.imageUrls?.get(0)
                        }
                        bean.streamerCompanyName = shareParam.templateShareInfo?.streamerCompanyName
                        bean.miniAppId = shareParam.extraInfo?.miniAppId
                        bean.miniAppPagePath = shareParam.extraInfo?.miniAppPath
                        bean.shareUrl = shareParam.originUrl
                        bean.templateUrl = shareParam.templateUrlString
                        bean.houseNo = shareParam.templateShareInfo?.houseNo?.toString()
                        ShareUtil.sharePersonalAnchorNewStyle(context, bean)
                    }
                }
            })
        }
    }

    /**
     * Maps each offer to its price and main picture and keeps at most the first three. For
     * example, five offers yield three entries, as a subList view of the built list.
     */
    internal fun getShareProductList(): List<ProductDetail> {
        val products: MutableList<ProductDetail> = ArrayList<ProductDetail>()
        val productList = getProductList()
        if (productList != null) {
            for (offerItem in productList) {
                val product = ProductDetail()
                product.price = offerItem.price
                product.imgUrl = offerItem.mainPic
                products.add(product)
            }

        }
        return if (products.size > 3) products.subList(0, 3) else products
    }

    /**
     * Checks run in a fixed order: cover, title, emoji in title, privacy, products. Only the first
     * failure is toasted and logged as "101"/"startLiveDisable".
     */
    private fun checkMustInfo(): Boolean {
        val params = hashMapOf<String, String>()
        return if (TextUtils.isEmpty(mCoverUrl)) {
            ToastUtil.showToast(getString(R.string.ple_ready_cover))
            params["missingInfo"] = "cover"
            LiveAnchorLogManager.getInstance().activeErrorTrackAction("101", "startLiveDisable")
            false
        } else if (TextUtils.isEmpty(mInputTitle?.text)) {
            ToastUtil.showToast(getString(R.string.ple_input_live_title))
            params["missingInfo"] = "title"
            LiveAnchorLogManager.getInstance().activeErrorTrackAction("101", "startLiveDisable")
            false
        } else if (StringUtil.isContainsEmoji(mInputTitle?.text)) {
            ToastUtil.showToast(getString(R.string.title_shall_not_emoij))
            params["missingInfo"] = "emoji"
            LiveAnchorLogManager.getInstance().activeErrorTrackAction("101", "startLiveDisable")
            false
        } else if (mFeed == -1) {
            ToastUtil.showToast(getString(R.string.choose_live_consumer))
            params["missingInfo"] = "consumer"
            LiveAnchorLogManager.getInstance().activeErrorTrackAction("101", "startLiveDisable")
            false
        } else if (!checkOfferState()) {
            params["missingInfo"] = "product"
            LiveAnchorLogManager.getInstance().activeErrorTrackAction("101", "startLiveDisable")
            ToastUtil.showToast(getString(R.string.at_least_4_product))
            false
        } else {
            true
        }
    }

    /**
     * A parsed product list wins, even for advance lives. Without one, only advance lives count
     * ids. For example, "a,b,c,d" gives 4 and passes, while "" splits into one empty piece and
     * fails.
     */
    private fun checkOfferState(): Boolean {
        val productList = getProductList()
        return if (productList != null) {
            productList.size >= 4
        } else if (isLiveFromAdvance()) {
            mOfferIds.split(",").size >= 4
        } else {
            false
        }
    }

    /**
     * Null input is ignored. Otherwise the JSON is stored and ids are joined with a trailing comma
     * that is then cut. For example, ids 11 and 22 give "11,22,", stored as "11,22". An empty list
     * leaves the previous mOfferIds untouched.
     */
    fun setOfferIds(productJsonStr: String? = null) {
        if (productJsonStr == null) {
            return
        }
        mProductJsonStr = productJsonStr
        val productList = getProductList()
        val builder = StringBuilder()
        if (productList != null) {
            for (bean in productList) {
                builder.append(bean.id).append(",")
            }
        }
        if (builder.length > 1) {
            mOfferIds = builder.substring(0, builder.length - 1)
        }
    }

    /**
     * Null or empty JSON gives null, while "[]" gives an empty list, which then fails the
     * four-product check.
     */
    fun getProductList(): List<NewOfferItem>? {
        val productJsonStr = mProductJsonStr
        if (!productJsonStr.isNullOrEmpty()) {
            return JSONObject.parseArray(productJsonStr, NewOfferItem::class.java).toMutableList()
        }
        return null
    }

    fun isLiveFromAdvance(): Boolean {
        return mLiveParam?.isPre ?: false
    }

    /**
     * False sends a null jump info. The sticky event is posted even when no start callback is set,
     * carrying the current house number.
     */
    fun startLiveWithParams(needParams: Boolean) {
        val liveJumpInfo = if (needParams) buildJumpInfo(true) else null
        mStartLiveCallback?.startLiveWithParams(liveJumpInfo)
        val event = UpdateLiveRoomEvent().apply { roomNo = mHouseNo }
        EventBus.getDefault().postSticky(event)
    }

    /**
     * The only caller passes true. The tag is read from the label, and the location is the last
     * known city.
     */
    private fun buildJumpInfo(is720: Boolean): LiveJumpInfo {
        val jumpInfo = LiveJumpInfo()
        jumpInfo.is720 = is720
        jumpInfo.title = mRealTitle
        jumpInfo.coverUrl = mCoverUrl
        jumpInfo.tag = mLiveTag?.text?.toString()
        jumpInfo.location = LocateManager.getLastLocation().city
        jumpInfo.feed = mFeed
        jumpInfo.isPre = mLiveParam?.isPre ?: false
        jumpInfo.preId = mLiveParam?.preId
        jumpInfo.houseNo = mHouseNo
        // Marks the live as not needing review only when both cover and title were taken from
        // history.
        jumpInfo.noExamine = mUseHistoryCover && mUseHistoryTitle
        jumpInfo.preOfferIds = mOfferIds
        jumpInfo.isSupportOneDeal = mSupportOneDeal
        return jumpInfo
    }

    /**
     * Lives opened from the anchor station skip the delegate check.
     */
    override fun checkInfo(activity: Activity?) {
        if (mLiveDelegate != null && !advanceFromStation) {
            mLiveDelegate?.checkInfo(activity)
        }
    }

    /**
     * Accepts only successful MtopResponseData while the fragment has a context. It parses the
     * model's JSON text into StreamerBaseInfo and does the UI work in a posted block that first
     * checks the activity.
     */
    private val netDataListener = object : NetDataListener {
        override fun onDataArrive(data: NetResult?) {
            if (data != null && data.data != null && data.isSuccess && data.data is MtopResponseData && context != null) {
                var mtopResponseData = data.data as? MtopResponseData
                val info = JSON.parseObject(mtopResponseData?.model.toString(), StreamerBaseInfo::class.java)
                Handler_.getInstance().post {
                    if (isInValid(activity)) {
                        return@post
                    }
                    mTagInfo = info?.categoryName ?: "其它"
                    mLiveTag?.setText(mTagInfo)
                    // Tag and preview-live data apply in every case; history fields apply only
                    // when there are no live params.
                    dealLiveInfoFromPre(info)
                    if (mLiveParam != null) {
                        return@post
                    } else {
                        if (info != null) {
                            mHouseNo = info.houseNo.toString()
                        }
                        info?.run {
                            if (lastLiveRecord != null) {
                                // A non-null tags field on the last record, not its title, marks
                                // the title as history.
                                if (lastLiveRecord.tags != null) {
                                    mUseHistoryTitle = true
                                }
                                // The last record's privacy decides mFeed: 0 gives public,
                                // anything else private.
                                if (lastLiveRecord.feedAttribute == 0) {
                                    onPrivacyCallback(getString(R.string.public_live))
                                } else {
                                    onPrivacyCallback(getString(R.string.secret_live))
                                }
                                mInputTitle?.setText(getFakeTitle(lastLiveRecord.title))
                                // A cover from the last record counts as a history cover; without
                                // one, the cover area stays as it was.
                                if (lastLiveRecord.coverImage != null) {
                                    mCoverUrl = lastLiveRecord.coverImage
                                    mUseHistoryCover = true
                                    setCoverImage()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Progress updates are ignored.
        override fun onProgress(status: String?, current: Int, total: Int) {

        }
    }

    /**
     * With queryTargetLiveInfo present, the one-deal toggle follows extendInfo. A missing value
     * reaches toggleOneDealState as null, which falls back to the stored preference, and offer ids
     * come from the same object.
     */
    private fun dealLiveInfoFromPre(streamerInfo: StreamerBaseInfo?) {
        streamerInfo?.run {
            queryTargetLiveInfo?.run {
                toggleOneDealState(extendInfo?.onePieceWholeSale?.toBoolean())
                mOfferIds = offerIds
            }
        }
    }

    // Remembers the full title and returns it cut to nine characters plus "..." when it is ten or longer
    private fun getFakeTitle(real: String?): String? {
        mRealTitle = real
        var fake = real
        if ((real?.length ?: 0) >= 10) {
            // For example, a 12-character title keeps its first nine characters plus "..."; a
            // 9-character title is shown unchanged.
            fake = "${real?.substring(0, 9)}..."
        }
        return fake
    }

    /**
     * Does nothing while mLiveDelegate is null.
     */
    override fun getBaseInfo(preId: String?, listener: NetDataListener?) {
        mLiveDelegate?.getBaseInfo(preId, listener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results leave cover and title unchanged.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                LIVE_COVER_REQUEST -> {
                    // A missing "cover_url" extra gives a null URL; setCoverImage then binds
                    // nothing but still switches to the cover-shown layout.
                    mCoverUrl = data?.getStringExtra("cover_url")
                    mUseHistoryCover = data?.getBooleanExtra("chose_history_cover", false) ?: false
                    setCoverImage()
                }
                LIVE_TITLE_REQUEST -> {
                    setLiveTitle(data)
                }
            }
        }
    }

    /**
     * Switches the add-cover area to its edit state. No path here switches it back.
     */
    private fun setCoverImage() {
        mCoverUrl?.let {
            mImageService.bindImage(mCoverImageView, it)
        }
        mCoverIcon?.visibility = View.GONE
        mCoverImageView?.visibility = View.VISIBLE
        mCoverDes?.text = getString(R.string.edit_cover)
        mCoverDes?.visibility = View.VISIBLE
        mCoverMask?.visibility = View.VISIBLE
    }

    private fun setLiveTitle(data: Intent?) {
        val title = data?.getStringExtra("select_title")
        // Reads the history flag from the "chose_history_cover" extra, the same key the cover
        // result uses, and sets it even when no title came back.
        mUseHistoryTitle = data?.getBooleanExtra("chose_history_cover", false) ?: false
        if (!title.isNullOrEmpty()) {
            mInputTitle?.setText(getFakeTitle(title))
        }
    }

    /**
     * Does nothing until the privacy label is bound. Only the two resource strings change mFeed,
     * and each also logs a tracking click, including when called from renderContent or the
     * base-info response.
     */
    override fun onPrivacyCallback(data: String?) {
        mLivePrivacy?.run {
            context?.run {
                mLivePrivacy?.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            mLivePrivacy?.setText(data)
            if (data == getString(R.string.public_live)) {
                mFeed = 0
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_CREATE_BETA, LiveTrackInfo.BROADCAST_PAGE_OPENVIEW_CLICK)
            } else if (data == getString(R.string.secret_live)) {
                mFeed = 1
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_CREATE_BETA, LiveTrackInfo.BROADCAST_PAGE_PRIVATEVIEW_CLICK)
            }
        }

    }

    /**
     * A null value sets skin buffing to 0.
     */
    override fun beautyOnChanged(param: Float?) {
        mPushInstance?.setFaceBeautyParams(TBConstants.BeautyType.SKIN_BUFF, true, param ?: 0.0f)
    }

    /**
     * A null value sets whitening to 0.
     */
    override fun whitenOnChanged(param: Float?) {
        mPushInstance?.setFaceBeautyParams(TBConstants.BeautyType.SKIN_WHITEN, true, param ?: 0.0f)
    }

    /**
     * Forwarded to the delegate; without one, the callback is never called.
     */
    override fun getDynamicSetting(callback: IDynamicSettingCallback) {
        mLiveDelegate?.getDynamicSetting(callback)
    }

    override fun getStartLiveNotice(feedAttribute: Int, liveNoticeCallback: ILiveNoticeCallback?) {
        mLiveDelegate?.getStartLiveNotice(feedAttribute, liveNoticeCallback)
    }

    override fun getMemberId() {
        mLiveDelegate?.getMemberId()
    }

    /**
     * The two request codes tell the cover and title results apart in onActivityResult.
     */
    companion object {
        const val TAG = "CreateLiveActivityV2"
        const val PRODUCT_FRAGMENT_TAG = "product_fragment_tag"
        const val LIVE_COVER_REQUEST = 111
        const val LIVE_TITLE_REQUEST = 222
    }

}
