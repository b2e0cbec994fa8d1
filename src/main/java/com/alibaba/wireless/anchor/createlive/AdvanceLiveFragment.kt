/*
 * Collects the settings for a scheduled (advance) live broadcast and hands them to a delegate to
 * publish a notice; the settings are cover, title, visibility, start time, category and a product
 * grid. initWidget binds the views and the goods grid; initEvent wires the clicks, starts a
 * duration trace and requests the streamer's last-live info, whose response prefills visibility,
 * title, cover and category. Cover and title come back through onActivityResult, visibility
 * through onPrivacyCallback and start time through timeCallback, each storing into the m* fields
 * that publishNotice reads later. Products arrive as a JSON string through getProductData, and
 * deletions write the remaining list back to the hosting ArtcLiveActivity.
 */
package com.alibaba.wireless.anchor.createlive

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.anchor.base.BaseFragment
import com.alibaba.wireless.anchor.createlive.support.AdvanceGoodsAdapter
import com.alibaba.wireless.anchor.createlive.support.AuditFreeDialog
import com.alibaba.wireless.anchor.createlive.support.GoodsItemBean
import com.alibaba.wireless.anchor.createlive.support.IGoodsItemClickListener
import com.alibaba.wireless.anchor.createlive.support.JumpFrom
import com.alibaba.wireless.anchor.createlive.support.bean.NewOfferItem
import com.alibaba.wireless.anchor.createlive.support.bean.StreamerBaseInfo
import com.alibaba.wireless.anchor.createlive.support.delegate.AdvanceLiveRealDelegate
import com.alibaba.wireless.anchor.createlive.support.delegate.IAdvanceLiveDelegate
import com.alibaba.wireless.anchor.createlive.support.delegate.VerifyInfo
import com.alibaba.wireless.anchor.createlive.support.utils.ProductDetail
import com.alibaba.wireless.anchor.createlive.support.utils.SharedInfoNew
import com.alibaba.wireless.anchor.createlive.track.LiveTrackInfo
import com.alibaba.wireless.anchor.live.ArtcLiveActivity
import com.alibaba.wireless.anchor.mtop.AnchorBusiness
import com.alibaba.wireless.anchor.util.LiveUtil
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper
import com.alibaba.wireless.anchor.util.TimeUtil
import com.alibaba.wireless.bobo.monitor.BoBoTrace
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.cybertron.dialog.CTPopupWindow
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.ut.DataTrack
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.util.ToastUtil
import com.taobao.aranger.annotation.method.UIThread

class AdvanceLiveFragment : BaseFragment(), View.OnClickListener, IPrivacyCallback, IGoodsItemClickListener, IAdvanceLiveDelegate {
    private var mCoverUrl:String? = null
    /**
     * Default category label; it is replaced by the category name from the last-live response,
     * which falls back to the same text when that name is missing.
     */
    private var mTagInfo:String = "其它"
    /**
     * Visibility code: -1 until chosen, 0 for public and 1 for secret, set only in
     * onPrivacyCallback; the time picker refuses to open while it is -1 and is given this value.
     */
    private var mFeed:Int = -1
    /**
     * Formatted start time built by timeCallback; publishNotice copies it into the share info.
     */
    private var mDateStr:String = ""
    private var mIconImage:String = ""
    private var mSupportOneDeal:Boolean = false
    /**
     * Full title as chosen, stored by getFakeTitle; the view shows a shortened form, while this
     * value goes to VerifyInfo and back to the title picker.
     */
    private var mRealTitle:String? = null
    /**
     * Products parsed in getProductData; onDeleteItem filters this list by id to build the JSON it
     * sends back to the activity.
     */
    private var mProductList:MutableList<NewOfferItem>? = null
    /**
     * Blocks a second onDeleteItem while one deletion is still writing its result back.
     */
    private var isDeleteing = false
    private var mAdvanceDelegate:IAdvanceLiveDelegate? = null
    /**
     * Limits the audit-free dialog to one attempt per fragment instance.
     */
    private var isShowed = false

    // View
    private var mBackIcon: ImageView? = null                                  // 返回按钮
    private var mCoverImageView: ImageView? = null                            // 封面ImageView
    private var mAddCoverIcon: ImageView? = null                              // 添加封面图标
    private var mAddCoverTitle: TextView? = null                              // 添加封面标题
    private var mInputTitle: TextView? = null                                 // 提示信息的Input标题
    private var mCategory: TextView? = null                                   // 类目
    private var mLivePrivacy: TextView? = null                                // 隐私设置
    private var mAuthorityLayout: FrameLayout? = null                         // 可见权限设置
    private var mTimeLayout: FrameLayout? = null                              // 开始时间
    private var mTimeDes: TextView? = null                                    // 选中时间的文案
    private var mGoodsRecycler: RecyclerView? = null                          // 商品列表
    private var mStartNotice: FrameLayout? = null                             // 发布公告
    private var mUseHistoryCover = false                                      // 是否使用了历史封面
    private var mUseHistoryTitle = false                                      // 使用历史标题
    private var mGridLayoutManager:GridLayoutManager? = null
    private var mGoodsAdapter:AdvanceGoodsAdapter? = null
    private var mTimeBean: TimeUtil.TimeBean? = null                          // 选择的时间
    private var mOneLayout:LinearLayout? = null                               // 一口价选项
    private var mToggleOneView:ImageView? = null                              // 是否开启一口价的开关按钮
    private var mNotificBanner:ImageView? = null                              // 通知图片
    private var isShowNotificBanner = false                                   // 为true时隐藏入口banner

    override fun getLayoutId(): Int {
        return R.layout.fragment_advance_live
    }

    override fun initWidget() {
        super.initWidget()
        val context = context
        // The flag is written when the banner is tapped, so once tapped the banner stays hidden on
        // later openings of this page.
        isShowNotificBanner = SharedPreferencesHelper.getBoolean(context, "key_is_not_first_advlive_page")
        mRoot?.apply {
            mBackIcon = findViewById(R.id.live_back)
            mCoverImageView = findViewById(R.id.advance_cover)
            mAddCoverIcon = findViewById(R.id.add_cover_icon)
            mAddCoverTitle = findViewById(R.id.add_cover_title)
            mInputTitle = findViewById(R.id.input_edit)
            mCategory = findViewById(R.id.input_category)
            mAuthorityLayout = findViewById(R.id.authority_layout)
            mTimeLayout = findViewById(R.id.time_layout)
            mGoodsRecycler = findViewById(R.id.recycler_goods)
            mStartNotice = findViewById(R.id.notice_layout)
            mLivePrivacy = findViewById(R.id.privacy_des)
            mTimeDes = findViewById(R.id.time_des)
            mOneLayout = findViewById(R.id.support_one_goods)
            mToggleOneView = findViewById(R.id.toggle_btn)
            mNotificBanner = findViewById(R.id.live_banner_img)
            if (isShowNotificBanner) {
                mNotificBanner?.visibility = View.GONE
            } else {
                mNotificBanner?.visibility = View.VISIBLE
            }
        }
        // The grid and its adapter need a context; when it is null nothing is bound and later
        // adapter calls become no-ops.
        context?.let {
            // Products are laid out two per row.
            mGridLayoutManager = GridLayoutManager(it, 2)
            mGoodsRecycler?.layoutManager = mGridLayoutManager!!
            mGoodsRecycler?.addItemDecoration(itemDecoration)

            mGoodsAdapter = AdvanceGoodsAdapter(this)
            mGoodsRecycler?.adapter = mGoodsAdapter

            // Starts the grid with no products; getProductData replaces this data once a product
            // JSON string arrives.
            mGoodsAdapter?.setData(null)

            // 加载图片
            ServiceManager.get(ImageService::class.java).bindImage(mNotificBanner,
                    "https://img.alicdn.com/imgextra/i4/O1CN01I7Bv441Q9oiyvw8iS_!!6000000001934-2-tps-1416-178.png")
        }
    }

    /**
     * Shows the dialog only when the page becomes visible while already visible and resumed, and
     * only the first time; isShowed is set whenever those conditions hold, even if no activity was
     * available to show it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isVisible && isResumed) {
            if (!isShowed) {
                activity?.let {
                    AuditFreeDialog.biu(it,
                            JumpFrom.LIVE_ADVANCE, getString(R.string.advance_jump_audit) )
                }
            }
            isShowed = true
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBackIcon?.setOnClickListener(this)
        mAddCoverIcon?.setOnClickListener(this)
        mInputTitle?.setOnClickListener(this)
        mAuthorityLayout?.setOnClickListener(this)
        mTimeLayout?.setOnClickListener(this)
        mStartNotice?.setOnClickListener(this)
        mToggleOneView?.setOnClickListener(this)
        mNotificBanner?.setOnClickListener(this)

        // The response is handled by netDataListener. The delegate is created here, so
        // createAdvance does nothing if the notice is published before initEvent has run.
        AnchorBusiness.getCreateLiveInfo(netDataListener)
        mAdvanceDelegate = AdvanceLiveRealDelegate.create(this)
        // 开始trace
        BoBoTrace.startTrace(LiveTrackInfo.TRACE_ADVANCE_LIVE_DURING)

        // The one-deal row appears only when LiveUtil allows it; passing null makes
        // toggleOneDealState use the saved preference.
        if (!LiveUtil.isShowOneDeal()) {
            mOneLayout?.visibility = View.GONE
        } else {
            mOneLayout?.visibility = View.VISIBLE
            toggleOneDealState(null)
        }
    }

    override fun onClick(v: View?) {
        val activity:FragmentActivity? = this@AdvanceLiveFragment.activity
        // Every action needs the hosting activity, so clicks that arrive after the fragment is
        // detached are ignored.
        activity ?: return
        when(v?.id) {
            R.id.live_back -> activity.finish()
            R.id.add_cover_icon ->  {
                ChooseCoverActivity.startForResult(activity, LIVE_COVER_REQUEST, mCoverUrl, "from_advance")
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_ADVANCE_BETA, LiveTrackInfo.FORECAST_PAGE_COVER_ENTRANCE_CLICK)
            }
            R.id.input_edit -> {
                ChooseTitleActivity.startForResult(activity, LIVE_TITLE_REQUEST, mRealTitle, "from_advance")
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_ADVANCE_BETA, LiveTrackInfo.FORECAST_PAGE_TITLE_ENTRANCE_CLICK)
            }
            R.id.authority_layout -> {
                if (isInValid(activity)) return
                this@AdvanceLiveFragment.activity?.let {
                    ChoosePrivacyDialog.show(it, this)
                }
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_ADVANCE_BETA, LiveTrackInfo.FORECAST_PAGE_VIEW_ENTRANCE_CLICK)
            }
            R.id.time_layout -> {
                // Visibility must be chosen before the start time, because mFeed is passed to the
                // calendar.
                if (mFeed == -1) {
                    ToastUtil.showToast(getString(R.string.choose_privacy_first_ple))
                    return
                }
                if (isInValid(activity)) return
                TimeUtil.showCalendar(activity, mFeed, timeCallback, true)
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_ADVANCE_BETA, LiveTrackInfo.FORECAST_PAGE_SCHEDULE_CLICK)
            }
            R.id.notice_layout ->  {
                // The notice is published before the trace ends, so during_time spans from
                // initEvent to this tap; history is "true" only when both the cover and the title
                // came from history.
                publishNotice()
                // 结束trace
                var during = BoBoTrace.endTrace(LiveTrackInfo.TRACE_ADVANCE_LIVE_DURING)
                var map = HashMap<String, String>()
                map["during_time"] = during.toString()
                map["history"] = (mUseHistoryCover && mUseHistoryTitle).toString()
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_ADVANCE_BETA, LiveTrackInfo.FORECAST_PAGE_SUCCEED_START, map)
            }
            R.id.toggle_btn -> {
                context?.let {
                    // Flips the value, saves it, then redraws, so the switch and the stored
                    // preference stay in step.
                    mSupportOneDeal = !mSupportOneDeal
                    SharedPreferencesHelper.setBoolean(it, "key_one_deal_advance", mSupportOneDeal)
                    toggleOneDealState(mSupportOneDeal)
                }
            }
            R.id.live_banner_img -> {
                // The banner opens a popup, then hides itself and saves the flag that initWidget
                // reads, so it does not return.
                var url = LiveUtil.getPreLiveBannerUrl()
                CTPopupWindow.newInstance(this@AdvanceLiveFragment.activity, url).startShow()
                mNotificBanner?.visibility = View.GONE
                SharedPreferencesHelper.setBoolean(context, "key_is_not_first_advlive_page", true)
            }
        }
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell cover results apart from title results.
         */
        const val LIVE_COVER_REQUEST = 0x14d
        const val LIVE_TITLE_REQUEST = 0x1bc
        @JvmStatic
        public fun create():AdvanceLiveFragment {
            return AdvanceLiveFragment()
        }
    }

    private val itemDecoration = AdvanceLiveFragmentItemDecoration()

    private val netDataListener:NetDataListener = object: NetDataListener {
        override fun onProgress(p0: String?, p1: Int, p2: Int) {
        }

        // Ignores failed results, results whose data is not an MtopResponseData, and results that
        // arrive after detach; parsing happens on the calling thread, while all view updates are
        // posted through Handler_.
        override fun onDataArrive(netResult: NetResult?) {
            if (netResult?.data == null || !netResult.isSuccess || netResult.data !is MtopResponseData) {
                return
            }
            context ?: return
            val responsData: MtopResponseData = netResult.data as MtopResponseData

            // The model is turned into text and parsed as StreamerBaseInfo; everything below
            // tolerates a null result and leaves the defaults in place.
            val createLiveInof:StreamerBaseInfo? = JSON.parseObject(
                    "${responsData.model}", StreamerBaseInfo::class.java)

            Handler_.getInstance().post(Runnable {
                mIconImage = createLiveInof?.iconImage ?: ""
                createLiveInof?.lastLiveRecord?.let {lastRecord: StreamerBaseInfo.LastLiveRecord ->
                    if (lastRecord.tags != null) {
                        // A last record with tags marks the title as reused history for the
                        // publish tracking map.
                        mUseHistoryTitle = true
                    }
                    // 显示默认情况
                    if (lastRecord.feedAttribute == 0) {
                        // A feedAttribute of 0 maps to public and any other value to secret; going
                        // through onPrivacyCallback sets mFeed and the label the same way a user
                        // choice would.
                        onPrivacyCallback(getString(R.string.public_live))
                    } else {
                        onPrivacyCallback(getString(R.string.secret_live))
                    }

                    // getFakeTitle also stores the full previous title in mRealTitle, so the
                    // prefilled title is what gets published unless the user changes it.
                    mInputTitle?.text = getFakeTitle(lastRecord.title)
                    this@AdvanceLiveFragment.context?.let { ctx ->
                        mInputTitle?.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                    }
                    // 设置封面
                    lastRecord.coverImage?.let {
                        mCoverUrl = it
                        mUseHistoryCover = true
                        setCoverImage()
                    }
                }

                // The category falls back to the default label even when there was no last record.
                val categoryName:String = createLiveInof?.categoryName ?: "其它"
                mTagInfo = categoryName
                mCategory?.text = mTagInfo
            })

        }

    }

    /**
     * Stores the bean for VerifyInfo and builds the label. For example, month 3, day 5, hour 9,
     * min 0 gives "03 月5日 9:00", while min 5 gives "9:5" because only zero minutes are padded;
     * months 10 to 12 are not padded, and day and hour are never padded.
     */
    private val timeCallback = TimeUtil.TimeCallback {
        this@AdvanceLiveFragment.mTimeBean = it
        var min = if (it.min == 0) "00" else it.min.toString()

        var des = if (it.month < 10) {
            "0${it.month} 月${it.day}日 ${it.hour}:${min}"
        } else {
            "${it.month} 月${it.day}日 ${it.hour}:${min}"
        }
        mDateStr = des
        mTimeDes?.text = des
    }

    /**
     * Returns true when there is no activity or when it is destroyed or finishing; callers then
     * skip opening dialogs on it.
     */
    private fun isInValid(activity:Activity?):Boolean {
        activity ?: return true
        return !(!activity.isDestroyed && !activity.isFinishing) // 安全保护
    }

    private fun publishNotice() {
        // 发布公告
        var countOfOffer = this@AdvanceLiveFragment.mGoodsAdapter?.getRealDataListSize() ?: 0
        // Bundles the current field values and the product count and ids; any of the nullable
        // fields may still be unset here.
        val verifyInfo = VerifyInfo(mCoverUrl, mTagInfo, mRealTitle, mFeed, mTimeBean, countOfOffer,
                mGoodsAdapter?.getOfferIdStr() ?: "")
        val sharedInfo = SharedInfoNew()
        val array = ArrayList<ProductDetail>()
        mGoodsAdapter?.getRealDataList()?.forEach {
            var detail = ProductDetail()
            detail.imgUrl = it.coverUrl
            detail.price = it.price
            array.add(detail)
        }
        array.let {
            // The share card lists at most the first three products. With five products, only
            // indexes 0 to 2 are kept, as a subList view of the array.
            sharedInfo.prdList = if (it.size > 3) it.subList(0, 3) else it
        }
        sharedInfo.startLiveTime = mDateStr
        sharedInfo.headPicture = mIconImage
        createAdvance(verifyInfo, sharedInfo)
    }

    @UIThread
    fun getProductData(productJsonStr:String? = null) {
        // 这边获取到商品列表, 将数据更新
        // No product string yet (or a null one) parses to null and leaves the list as it is.
        val list:List<NewOfferItem> = JSONObject.parseArray(productJsonStr, NewOfferItem::class.java) ?: return
        // Each call replaces the whole list and rebuilds the adapter data from it in the same
        // order.
        mProductList = list.toMutableList()
        val mRealList:ArrayList<GoodsItemBean> = ArrayList<GoodsItemBean>()
        mProductList?.forEach {
            mRealList.add(GoodsItemBean(it.id, it.mainPic, it.title, it.price, it.offerMaskImageUrl, 2))
        }
        this@AdvanceLiveFragment.mGoodsAdapter?.setData(mRealList)
    }

    private fun toggleOneDealState(support: Boolean?) {
        val context = context ?: return
        // With a null argument the saved preference decides the state; an explicit value, already
        // saved by the toggle click, is used as given.
        var isOneDeal = support ?: SharedPreferencesHelper.getBoolean(context, "key_one_deal_advance")
        mSupportOneDeal = isOneDeal
        this@AdvanceLiveFragment.mToggleOneView?.background =
                if (isOneDeal) ContextCompat.getDrawable(context, R.drawable.anchor_toggle_btn_open)
                else ContextCompat.getDrawable(context, R.drawable.anchor_toggle_btn_close)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK; cancelled pickers leave the cover and title fields untouched.
        if (-1 != resultCode) {
            return
        }
        when(requestCode) {
            LIVE_COVER_REQUEST -> {
                mCoverUrl = data?.getStringExtra("cover_url")
                // The picker reports whether the chosen cover came from history, and that flag
                // feeds the publish tracking map.
                mUseHistoryCover = data?.getBooleanExtra("chose_history_cover", false) ?: false
                setCoverImage()
            }
            LIVE_TITLE_REQUEST -> setLiveTitle(data)
        }
    }

    private fun setLiveTitle(data:Intent?) {
        var selectTitle:String? = data?.getStringExtra("select_title")
        // The history flag is read from the same "chose_history_cover" extra, and it is updated
        // before the empty check, so a result with no title still changes it.
        mUseHistoryTitle = data?.getBooleanExtra("chose_history_cover", false) ?: false
        if (selectTitle.isNullOrEmpty()) {
            return
        }
        mInputTitle?.text = getFakeTitle(selectTitle)
        // If the fragment is detached, the method returns after the text is set but before the
        // bold typeface is applied.
        mInputTitle?.setTextColor(ContextCompat.getColor(context ?: return, R.color.black))
        mInputTitle?.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Besides shortening, this stores the full title in mRealTitle, so every displayed title must
     * pass through here. For example, a 10-character title shows its first 9 characters plus
     * "...", while a 9-character title is shown unchanged.
     */
    private fun getFakeTitle(real: String?): String? {
        mRealTitle = real
        if ((real?.length ?: 0) >= 10) {
            return "${real?.substring(0, 9)}..."
        }
        return real
    }

    private fun setCoverImage() {
        // With no cover URL, nothing is bound, but the view is still shown and the label switches
        // to re-edit.
        mCoverUrl?.let { ServiceManager.get(ImageService::class.java).bindImage(mCoverImageView, it) }
        mCoverImageView?.visibility = View.VISIBLE
        mAddCoverTitle?.text = getString(R.string.re_edit_cover)
        mAddCoverTitle?.visibility = View.VISIBLE
        // The icon swap is skipped when there is no context.
        mAddCoverIcon?.setImageDrawable(ContextCompat.getDrawable(context ?: return, R.drawable.advance_live_edit_cover))
    }

    /**
     * The label is compared with the localized public and secret strings; any other text is
     * displayed but leaves mFeed unchanged. Both matched branches also log a tracking click,
     * including when the last-live response calls this method.
     */
    override fun onPrivacyCallback(data: String?) {
        mLivePrivacy?.let {
            it.text = data
            if (data == getString(R.string.public_live)) {
                mFeed = 0
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_ADVANCE_BETA, LiveTrackInfo.FORECAST_PAGE_OPENVIEW_CLICK)
            } else if (data == getString(R.string.secret_live)) {
                mFeed = 1
                DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_ADVANCE_BETA, LiveTrackInfo.FORECAST_PAGE_PRIVATEVIEW_CLICK)
            }
            // The label color is applied only when the view has a context.
            it.setTextColor(ContextCompat.getColor(it.context ?: return, R.color.bold_title_color))
        }
    }

    /**
     * Only an ArtcLiveActivity host can open the add-goods panel; on any other host the tap does
     * nothing.
     */
    override fun onAddGoods(item: View?) {
        this.activity?.let {
            when(it) {
                is ArtcLiveActivity -> {
                    it.showAddOfferPackage(null)
                    DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_ADVANCE_BETA, LiveTrackInfo.FORECAST_PAGE_ITEM_ADDING_ENTRANCE_CLICK)
                }
                else -> {}
            }
        }
    }

    /**
     * Finds the clicked cell's adapter position and removes it from the grid, then drops every
     * stored product whose id matches the clicked item. It sends the remaining list as JSON to the
     * hosting activity.
     */
    override fun onDeleteItem(item: View?, mData: GoodsItemBean?) {
        // 从适配器移除
        if (item == null) return
        // Deletions are ignored while the flag is set.
        if (isDeleteing) return
        val position: Int? = this@AdvanceLiveFragment.mGoodsRecycler?.layoutManager?.getPosition(item)
        if (position != null) {
            mGoodsAdapter?.notifyItemDeleted(position)
        }
        // 改变list的数据
        // 1. 从内存中删除
        isDeleteing = true
        val mRemainList: MutableList<NewOfferItem> = ArrayList<NewOfferItem>()
        mProductList?.forEach {
            if (it.id != mData?.id)
                mRemainList.add(it)
        }
        val activity = this@AdvanceLiveFragment.activity
        // On any host other than ArtcLiveActivity the method returns here without writing back,
        // and the flag stays set.
        when(activity) {
            is ArtcLiveActivity -> {
                activity.setProductJsonStr(JSON.toJSONString(mRemainList))
                if (position != null) {
                    this@AdvanceLiveFragment.mProductList?.removeAt(position - 1)
                }
            }
            else -> return
        }
        isDeleteing = false
    }

    override fun createAdvance(info: VerifyInfo, sharedInfo: SharedInfoNew) {
        // Does nothing until initEvent has created the delegate.
        mAdvanceDelegate?.createAdvance(info, sharedInfo)
    }


}
