/*
 * Builds and drives the seller home page's top bar: the constructor inflates its layout into the
 * given root, finds its views and wires the header, message and calendar clicks. Each updateData
 * stores the header model and display config, then refreshUI applies the title, tab strip,
 * background and top-right area. The top-right step may start a calendar request that decides a
 * red dot. A follow-tab bubble is shown in a popup two seconds after the tab strip is bound to the
 * content container's ViewPager2, once per login id, and onVisible/onInvisible show or hide it.
 * bindContentContainer must run before updateData, or the tabs never attach.
 */
package com.alibaba.wireless.seller.home.homepage.component

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieDrawable
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.im.ui.account.IMAccountSwitchActivity
import com.alibaba.wireless.im.util.MsgNavUtil
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.nav.Navn
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.seller.home.homepage.ability.IHomeContentContainer
import com.alibaba.wireless.seller.home.homepage.component.base.BaseSellerTopBar
import com.alibaba.wireless.seller.home.homepage.hometab.HomeTabLayout
import com.alibaba.wireless.seller.home.homepage.mtop.CalenderInfoResponse
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse
import com.alibaba.wireless.seller.home.homepage.repository.HomeRepository
import com.alibaba.wireless.seller.home.homepage.strategy.HomeDisplayConfig
import com.alibaba.wireless.seller.util.SharePreferenceUtil
import com.alibaba.wireless.sharelibrary.ApplicationBundleContext
import com.alibaba.wireless.sharelibrary.wwbundle.IWW
import com.alibaba.wireless.user.AliMemberHelper
import com.alibaba.wireless.user.LoginStorage
import com.alibaba.wireless.ut.DataTrack
import com.alibaba.wireless.util.AppUtil
import com.alibaba.wireless.util.DisplayUtil
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.wangwang.util.widget.RedDotNew
import com.alibaba.wireless.widget.SafeLottieAnimationView

/**
 * Properties declared below the init block, such as bubbleToFollowPopupWindow, mIsLogin and
 * dataModel, are initialized only after init finishes, so initView and initEvent must not read
 * them directly; the click lambdas read them later, at click time.
 */
class HomeTopBar(context: Context, rootView: ViewGroup, parentFrag: Fragment) :
    BaseSellerTopBar() {
    /**
     * Set by onVisible/onInvisible and checked when the delayed bubble timer fires, so a bubble is
     * never first shown while the bar is hidden.
     */
    private var isHomeTopBarVisible = false
    private var context: Context? = context
    private var parentFrag: Fragment? = parentFrag
    private var headerImage: ImageView? = null
    private var headerName: TextView? = null
    private var subTitle: TextView? = null
    private var msgSetting: ImageView? = null
    private var msgSettingContainer: FrameLayout? = null
    private var msgSettingDot: RedDotNew? = null
    private var mImgCalender: ImageView? = null
    private var calenderContainer: FrameLayout? = null
    private var calenderDot: ImageView? = null
    override var mContainer: View? = null

    override var mPageBgImg: ImageView? = null

    private var mHomeHeaderTab: HomeTabLayout? = null
    private var mContentContainer: IHomeContentContainer? = null
    private val imageService: ImageService

    private var mTopRightResourceContainer: FrameLayout? = null
    private var mTopRightLottieView: SafeLottieAnimationView? = null
    private var mTopRightImageView: ImageView? = null
    private var mTopRightTextView: TextView? = null

    /**
     * Recomputed on every refreshTopRightResource from homeTopRightResource.enable, and false when
     * that resource is absent.
     */
    private var isEnable = false
    private var topBarConfig: HomeDisplayConfig? = null
    /**
     * Kept so the next refreshUI can unregister it; without this, each updateData would stack
     * another listener on the same ViewPager2.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        imageService = ServiceManager.get(ImageService::class.java)
        mContainer =
            LayoutInflater.from(context).inflate(R.layout.layout_home_top_bar, rootView, false)
        rootView.addView(mContainer)
        initView()
        initEvent()
    }

    /**
     * Re-shows only if a popup reference still exists; showBubble builds a new PopupWindow around
     * the same bubble view.
     */
    fun onVisible() {
        isHomeTopBarVisible = true
        if (bubbleToFollowPopupWindow != null) {
            showBubble()
        }
    }

    /**
     * Dismisses but keeps the reference, so the next onVisible brings the bubble back; only
     * selecting the last tab or clicking the bubble clears it.
     */
    fun onInvisible() {
        isHomeTopBarVisible = false
        if (bubbleToFollowPopupWindow != null) {
            hideBubble()
        }
    }

    fun bindContentContainer(contentContainer: IHomeContentContainer) {
        this.mContentContainer = contentContainer
    }

    private fun initView() {
        headerImage = mContainer?.findViewById(R.id.header_image)
        headerName = mContainer?.findViewById(R.id.header_name)
        subTitle = mContainer?.findViewById(R.id.sub_title)
        mPageBgImg = mContainer?.findViewById(R.id.title_bg_img)
        msgSetting = mContainer?.findViewById(R.id.msg_setting)
        calenderContainer = mContainer?.findViewById(R.id.header_calender)
        msgSettingContainer = mContainer?.findViewById(R.id.msg_setting_container)
        mImgCalender = mContainer?.findViewById(R.id.img_calender)
        msgSettingDot = mContainer?.findViewById(R.id.msg_setting_dot)
        calenderDot = mContainer?.findViewById(R.id.canlender_dot)
        // Login id wins over the stored nick; if both are empty, the layout's text stays until
        // refreshUI overwrites it.
        if (!TextUtils.isEmpty(AliMemberHelper.getService().loginId)) {
            headerName?.text = AliMemberHelper.getService().loginId
        } else if (!TextUtils.isEmpty(LoginStorage.getInstance().nick)) {
            headerName?.setText(LoginStorage.getInstance().nick)
        }
        mHomeHeaderTab = mContainer?.findViewById(R.id.home_header_tab)
        mTopRightResourceContainer = mContainer?.findViewById(R.id.top_bar_resource_place)
        mTopRightLottieView = mContainer?.findViewById(R.id.lottie_place)
        mTopRightImageView = mContainer?.findViewById(R.id.img_place)
        mTopRightTextView = mContainer?.findViewById(R.id.text_place)
        refreshUnReadCount()
    }

    private var bubbleToFollowPopupWindow: PopupWindow? = null
    /**
     * Lazy, so the reference survives after showBubble detaches the view from the layout, when
     * findViewById on mContainer could no longer find it.
     */
    private val bubbleView by lazy {
        mContainer?.findViewById<ConstraintLayout>(R.id.bubble_to_home_follow_tab)
    }

    private fun initEvent() {
        // Opens the account switcher if any stored account ids exist or the last updateData
        // reported a login; before the first updateData, mIsLogin is false.
        headerName?.setOnClickListener { view: View? ->
            if ((AliMemberHelper.getService().allAccountIds != null && AliMemberHelper.getService().allAccountIds.size > 0) || mIsLogin) {
                val intent = Intent(context, IMAccountSwitchActivity::class.java)
                parentFrag?.startActivity(intent)
                val activity = parentFrag?.activity
                activity?.overridePendingTransition(R.anim.enter_scale_el, R.anim.enter_scale_el)
            } else {
                AliMemberHelper.getService().login(true)
            }
        }
        msgSettingContainer?.setOnClickListener { view: View? ->
            if (AliMemberHelper.getService().isLogin) {
                MsgNavUtil.toMessageCenterFirstPage(context, 0)
            } else {
                AliMemberHelper.getService().login(true)
            }
        }
        // The click time and flag saved here are what refreshCalender reads to hide the dot for 24
        // hours after a visit.
        calenderContainer?.setOnClickListener { view: View? ->
            Navn.from()
                .to(Uri.parse("https://calendar.example/index.html"))
            SharePreferenceUtil.putValueWithKey(
                AppUtil.getApplication(),
                "calenderData",
                "hasClick",
                true
            )
            SharePreferenceUtil.putValueWithKey(
                AppUtil.getApplication(),
                "calenderData",
                "lastEnter",
                System.currentTimeMillis()
            )
            calenderDot?.visibility = View.GONE
        }
    }

    /**
     * Reads the unread count from the IWW service and passes it to the badge; if the dot view or
     * the service is missing, the badge is left unchanged.
     */
    fun refreshUnReadCount() {
        if (msgSettingDot == null) {
            return
        }
        val iww = ApplicationBundleContext.getInstance().getService<IWW>(
            IWW::class.java
        )
        if (iww != null) {
            val unRealCounts = iww.redPointNum
            if (unRealCounts > 0) {
                msgSettingDot?.setNum(unRealCounts, true)
            } else {
                msgSettingDot?.setNum(unRealCounts, true)
            }
        }
    }

    private var mIsLogin = false

    var dataModel = HeaderResponse.HeaderResult()

    fun updateData(
        model: HeaderResponse.HeaderResult,
        config: HomeDisplayConfig
    ) {
        dataModel = model
        // Only the exact string "not_login" means logged out; any other value, null included,
        // counts as logged in.
        mIsLogin = "not_login" != model.login
        topBarConfig = config
        refreshUI(config)
    }

    private fun refreshUI(config: HomeDisplayConfig) {
        // An empty URL leaves whatever image was bound before.
        if (!TextUtils.isEmpty(dataModel.imageUrl)) {
            imageService.bindImage(headerImage, dataModel.imageUrl)
        }
        // jumpUrl only decides whether the listener is installed; the listener itself repeats the
        // header name's account-switch-or-login logic.
        if (!TextUtils.isEmpty(dataModel.jumpUrl)) {
            headerImage?.setOnClickListener { view: View? ->
                if ((AliMemberHelper.getService().allAccountIds != null && AliMemberHelper.getService().allAccountIds.size > 0) || mIsLogin) {
                    val intent = Intent(context, IMAccountSwitchActivity::class.java)
                    parentFrag?.startActivity(intent)
                    val activity = parentFrag?.activity
                    activity?.overridePendingTransition(
                        R.anim.enter_scale_el,
                        R.anim.enter_scale_el
                    )
                } else {
                    AliMemberHelper.getService().login(true)
                }
            }
        }

        if (config.isShowTitleContainer) {
            headerName?.visibility = View.VISIBLE
            subTitle?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(dataModel.subTitle)) {
                headerName?.text = dataModel.subTitle
            }
            // An empty main title falls back to the fixed placeholder text.
            subTitle?.text =
                if (TextUtils.isEmpty(dataModel.mainTitle)) "未开店" else dataModel.mainTitle
            // Whichever branch runs, it sets headerName's final text: logged-out shows a
            // placeholder and hides the subtitle, and logged-in shows the current login id.
            if ("not_login" == dataModel.login) {
                subTitle?.visibility = View.GONE
                headerName?.text = "未登录"
            } else {
                headerName?.text = AliMemberHelper.getService().loginId
            }
        } else {
            headerName?.visibility = View.GONE
            subTitle?.visibility = View.GONE
        }

        if (config.isShowHomeTab) {
            mHomeHeaderTab?.visibility = View.VISIBLE
            // If the pager has no adapter yet, nothing is bound, no bubble timer is posted and no
            // page callback is registered.
            mContentContainer?.getViewPager {
                if (it.adapter == null) {
                    return@getViewPager
                }
                mHomeHeaderTab?.setupWithViewPager(it)
                // Show the follow-tab bubble after a short delay
                Handler_.getInstance().postDelayed({ handleBubbleEvent(config) }, 2000)
                pageChangeCallback?.let { old -> it.unregisterOnPageChangeCallback(old) }
                pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // 选中最后一个移除气泡
                        val tabList = dataModel.tabList
                        // With three tabs, lastIndex is 2, so selecting page 2 dismisses the
                        // bubble and drops the reference, so onVisible will not bring it back.
                        if (tabList.lastIndex == position) {
                            bubbleToFollowPopupWindow?.dismiss()
                            bubbleToFollowPopupWindow = null
                        }
                    }
                }
                it.registerOnPageChangeCallback(pageChangeCallback!!)
            }
        } else {
            mHomeHeaderTab?.visibility = View.GONE
            hideBubble()
        }

        // A non-empty start color hides the background image; an empty one leaves its visibility
        // as it was.
        if (!TextUtils.isEmpty(dataModel.startBackColorCode)) {
            mPageBgImg?.visibility = View.GONE
        }

        refreshTopRightResource(config)
    }

    /**
     * Free, TpTrial or logged-out users get the configurable resource slot instead of the calendar
     * and message icons; everyone else gets those icons, with drawables taken from the config.
     */
    private fun refreshTopRightResource(config: HomeDisplayConfig) {
        // If the resource is absent, isEnable is false.
        if (dataModel.homeTopRightResource != null) {
            isEnable = dataModel.homeTopRightResource.enable
        } else {
            isEnable = false
        }
        if (dataModel.isFree || dataModel.isTpTrial || !mIsLogin) {
            calenderContainer?.visibility = View.GONE
            msgSettingContainer?.visibility = View.GONE
            mTopRightResourceContainer?.visibility = if (isEnable) View.VISIBLE else View.GONE
            if (isEnable) {
                val width = dataModel.homeTopRightResource.width
                val height = dataModel.homeTopRightResource.height
                val layoutParams = mTopRightResourceContainer?.layoutParams
                // Sizes come in dp, so a width of 60 becomes 60 dp converted to pixels for this
                // screen.
                layoutParams?.width = DisplayUtil.dipToPixel(width.toFloat())
                layoutParams?.height = DisplayUtil.dipToPixel(height.toFloat())
                mTopRightResourceContainer?.layoutParams = layoutParams
                // The lambda reads dataModel at click time, so it always follows the latest model,
                // not the one present when it was set.
                mTopRightResourceContainer?.setOnClickListener {
                    Navn.from().to(
                        Uri.parse(dataModel.homeTopRightResource.jumpUrl ?: "https://order.example/tporder.html")
                    )

                    DataTrack.getInstance()
                        .viewClick("home_top_bar_resource_place_click")
                }
            }
            // Free takes precedence over TpTrial; a logged-out user who is neither is reported as
            // "Tp". The exposure fires on every refresh in this branch, even when the slot is
            // hidden.
            val identity = if (dataModel.isFree) "Free" else if (dataModel.isTpTrial) "TpTrial" else "Tp"
            DataTrack.getInstance().viewExpose(
                "",
                "home_top_bar_resource_place",
                0,
                mapOf(
                    "arg1_none_prefix" to "1",
                    "identity" to identity,
                    "loginStatus" to dataModel.login
                )
            )
            if (isEnable) {
                val resource = dataModel.homeTopRightResource.resourceUrl
                // An unrecognised type leaves the three child views' visibility as it was.
                when (dataModel.homeTopRightResource.type) {
                    "text" -> {
                        mTopRightTextView?.text = resource
                        mTopRightTextView?.visibility = View.VISIBLE
                        mTopRightImageView?.visibility = View.GONE
                        mTopRightLottieView?.visibility = View.GONE
                    }

                    "image" -> {
                        imageService.bindImage(mTopRightImageView, resource)
                        mTopRightImageView?.visibility = View.VISIBLE
                        mTopRightTextView?.visibility = View.GONE
                        mTopRightLottieView?.visibility = View.GONE
                    }

                    "lottie" -> {
                        if (mTopRightLottieView != null) {
                            mTopRightLottieView!!.visibility = View.VISIBLE
                            // A running animation is not restarted, so a refresh with a new URL
                            // does not replace one already playing.
                            if (!mTopRightLottieView!!.isAnimating) {
                                mTopRightLottieView!!.setAnimationFromUrl(resource ?: "https://assets.example/lottie.json")
                                mTopRightLottieView!!.repeatCount = LottieDrawable.INFINITE
                                mTopRightLottieView!!.playAnimation()
                            }
                        }
                        mTopRightImageView?.visibility = View.GONE
                        mTopRightTextView?.visibility = View.GONE
                    }
                }

            }
        } else {
            calenderContainer?.visibility = View.VISIBLE
            msgSettingContainer?.visibility = View.VISIBLE
            mTopRightResourceContainer?.visibility = View.GONE
            mImgCalender?.setImageDrawable(config.calenderDrawable)
            msgSetting?.setImageDrawable(config.msgSettingDrawable)
        }
        // The calendar request is made only when the calendar icon is shown, which happens only in
        // the logged-in non-Free, non-TpTrial branch.
        if (calenderContainer?.visibility == View.VISIBLE) {
            refreshCalender()
        }
    }

    /**
     * The fatigue flag lives in "homeFollowBubbleFatigue" under a key built from the login id, so
     * each account sees the bubble once; if the bar is hidden when the timer fires, nothing is
     * written and a later binding can try again.
     */
    private fun handleBubbleEvent(config: HomeDisplayConfig) {
        if (!config.isShowHomeTab) {
            return
        }
        val userId: String? = AliMemberHelper.getService().getLoginId()
        // The safe cast means a stored value that is not a Boolean is treated as never shown.
        val isShowedBubble =
            SharePreferenceUtil.getValueWithKey(
                AppUtil.getApplication(),
                "homeFollowBubbleFatigue",
                "${userId}_isShowedBubble",
                false
            ) as? Boolean
        if (isShowedBubble != true && isHomeTopBarVisible) {
            showBubble()
            SharePreferenceUtil.putValueWithKey(
                AppUtil.getApplication(), "homeFollowBubbleFatigue",
                "${userId}_isShowedBubble", true
            )
        }
    }

    private fun showBubble() {
        val tabList = dataModel.tabList
        // The last tab is taken as the follow tab; its view is found by a view tag equal to its
        // homeName, and if none is found, no bubble is shown.
        val followKey = if (tabList != null && tabList.size > 0) {
            tabList[tabList.lastIndex].homeName
        } else ""
        val homeFollowTabView = mContainer?.findViewWithTag<View?>(followKey) ?: return
        (bubbleView?.parent as? ViewGroup)?.removeView(bubbleView)
        bubbleView?.visibility = View.VISIBLE
        // -2 is WRAP_CONTENT for both sizes, and false keeps the popup from taking focus.
        bubbleToFollowPopupWindow = PopupWindow(bubbleView, -2, -2, false)
        bubbleToFollowPopupWindow?.isOutsideTouchable = false
        // Shift the bubble to the left so it points at the follow tab
        bubbleToFollowPopupWindow?.showAsDropDown(homeFollowTabView, -210, 0)
        bubbleView?.setOnClickListener {
            bubbleToFollowPopupWindow?.let {
                if (it.isShowing) {
                    it.dismiss()
                    bubbleToFollowPopupWindow = null
                }
            }

            // After dismissing, the click switches to the last tab only if the latest config still
            // shows the tab strip and the list is non-empty.
            val config = topBarConfig ?: return@setOnClickListener
            if (!config.isShowHomeTab) {
                return@setOnClickListener
            }
            val tabList = dataModel.tabList
            if (tabList.isEmpty()) {
                return@setOnClickListener
            }
            mHomeHeaderTab?.selectTab(tabList.lastIndex)
        }
    }

    /**
     * The reference is kept, unlike the dismiss on the last-tab selection, so onVisible can show
     * the bubble again.
     */
    private fun hideBubble() {
        bubbleToFollowPopupWindow?.dismiss()
        bubbleView?.visibility = View.GONE
    }

    private fun refreshCalender() {
        val startTime = System.currentTimeMillis()
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an Int before it is added to the
        // Long start time, giving a one-week window.
        val endTime = startTime + 7 * 24 * 60 * 60 * 1000
        val calender =
            HomeRepository.getCalender(startTime, endTime)
        var owner: LifecycleOwner? = null
        // A null parentFrag or a fragment whose view is not yet created both end up in the catch,
        // and the refresh is skipped.
        try {
            owner = parentFrag!!.viewLifecycleOwner
        } catch (e: Exception) {
            // The fragment's view may not exist yet
        }
        if (owner == null) return
        // Each refresh observes a fresh LiveData tied to the fragment's view lifecycle, so the
        // observer is removed when that view is destroyed.
        calender.observe(owner) { result: NetResult? ->
            if (result == null || result.data == null) {
                return@observe
            }
            val currentTime = System.currentTimeMillis()
            val hasClickCalender = SharePreferenceUtil.getValueWithKey(
                AppUtil.getApplication(),
                "calenderData",
                "hasClick",
                false
            ) as Boolean
            val lastEnter =
                SharePreferenceUtil.getValueWithKey(
                    AppUtil.getApplication(),
                    "calenderData",
                    "lastEnter",
                    currentTime
                ) as Long
            val sub = currentTime - lastEnter
            // The dot is suppressed only after a click less than 24 hours ago: clicked 3 hours ago
            // gives sub = 10,800,000 and hides it; 25 hours ago, or a clock moved backwards (sub
            // <= 0), lets the list decide.
            if (!hasClickCalender || sub <= 0 || sub >= 24 * 60 * 60 * 1000) {
                val data: CalenderInfoResponse =
                    result.data as CalenderInfoResponse
                val item = data.data
                // The dot shows only when the coming week's list has at least one entry.
                if (item != null && item.list != null && item.list.size > 0) {
                    calenderDot?.visibility = View.VISIBLE
                } else {
                    calenderDot?.visibility = View.GONE
                }
            } else {
                calenderDot?.visibility = View.GONE
            }
        }
    }
}
