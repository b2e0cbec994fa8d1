/*
 * Shows the seller home's "my page" screen: it inflates the layout, builds a top bar and a content
 * container, and then fills both from user info that HomeRepository supplies. User info can arrive
 * through the repository listener or through an observer on the result of getUserInfo. Both routes
 * go to onChanged, which skips any result equal to the last one it applied. onChanged also picks
 * the page background. Each time the page becomes visible, it opens a hint URL if one is set. A
 * window-change listener is registered when the view is created and unregistered in onDestroy; it
 * refits the content container to the status bar height.
 */
package com.alibaba.wireless.seller.home.homepage

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.alibaba.wireless.common.NotchUtils
import com.alibaba.wireless.container.ut.BaseNativeFragment
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.core.util.Global
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.nav.Navn
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.seller.home.bar.HomeTabType
import com.alibaba.wireless.seller.home.homepage.ability.IUserInfoListener
import com.alibaba.wireless.seller.home.homepage.component.MyPageContentContainer
import com.alibaba.wireless.seller.home.homepage.component.MyPageTopBar
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse
import com.alibaba.wireless.seller.home.homepage.repository.HomeRepository
import com.alibaba.wireless.seller.home.homepage.strategy.NewFreeStatusManager
import com.alibaba.wireless.util.AppUtil
import com.alibaba.wireless.util.DisplayUtil
import com.taobao.android.autosize.OnWindowChangedListener
import com.taobao.android.autosize.TBAutoSizeConfig

//seller首页我的页面
class MyPageFragment : BaseNativeFragment(), Observer<NetResult?>,IUserInfoListener {

    private var mMayPageContentContainer : MyPageContentContainer? = null
    private var mMyPageTopBar : MyPageTopBar? =null
    private var mRootView : View? = null
    private var mMyPageBg : ImageView? = null
    private var onWindowChangedListener: OnWindowChangedListener? = null
    /**
     * The last header result that was applied, kept so that onChanged can skip a repeated result
     * without redrawing.
     */
    private var mData: HeaderResponse.HeaderResult? = null
    /**
     * Looked up once, when the fragment is constructed.
     */
    private val imageService = ServiceManager.get(ImageService::class.java)

    companion object {
        // Takes no arguments and sets no Bundle, so every instance starts the same.
        fun newInstance(): MyPageFragment {
            val fragment = MyPageFragment()
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Acts only when the fragment is not hidden, because show and hide changes are handled by
        // onHiddenChanged.
        if (!isHidden && activity != null) {
            changeVisibility(true);
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden && activity != null) {
            changeVisibility(false)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The page counts as visible only while it is both shown and resumed.
        changeVisibility(!hidden && isResumed)
    }


    /**
     * A false value does nothing: there is no work to do when the page is hidden.
     */
    private fun changeVisibility(visibility : Boolean) {
        if(visibility) {
            onVisible()
        }
    }

    private fun onVisible() {
        // Checked on every visible transition, so the navigation can fire again each time the page
        // is shown while the hint URL stays non-empty.
        val myPageUrl = NewFreeStatusManager.getPopHintUrl(HomeTabType.BAR_MY_PAGE)
        if (!TextUtils.isEmpty(myPageUrl)) {
            Navn.from().to(Uri.parse(myPageUrl))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView=  inflater.inflate(R.layout.fragment_my_page, container, false)
        // initView must run before updateData, because data that arrives during observation is
        // pushed into the components that initView creates.
        initView()
        updateData()
        registerOnWindowChangedListener()
        return mRootView
    }

    private fun initView() {
        mMyPageBg = mRootView?.findViewById(R.id.bg_myPage)
        val topBarContainer = mRootView?.findViewById<ViewGroup>(R.id.myPage_top_bar_container)
        val contentContainer = mRootView?.findViewById<ViewGroup>(R.id.myPage_content_container)
        // Debug builds fail fast when there is no context, while other builds fall back to the
        // application context.
        if (Global.isDebug() && context == null) {
            throw RuntimeException("HomeWarpFragment context is null");
        }
        // Both container lookups use !!, so a layout without these ids throws here.
        mMyPageTopBar = MyPageTopBar(context ?: AppUtil.getApplication(), topBarContainer!!,this)
        mMayPageContentContainer = MyPageContentContainer(context ?: AppUtil.getApplication(), contentContainer!!,this)
        // On notched screens, both components are shifted by the status bar height.
        if (NotchUtils.hasNotch(context)) {
            val statusBarHeight = DisplayUtil.getStatusBarHeight()
            mMyPageTopBar?.updateLayoutWithStatusBarHeight(statusBarHeight)
            mMayPageContentContainer?.updateLayoutWithStatusBarHeight(statusBarHeight)
        }
    }

    private fun updateData() {
        // Registers as a listener and also observes the result, which gives two routes into
        // onChanged.
        HomeRepository.registerUserInfoListener(this)
        val result = HomeRepository.getUserInfo(false)
        try {
            // viewLifecycleOwner can throw if no view is available. The error is caught and
            // logged, which leaves only the listener route.
            result.observe(viewLifecycleOwner,this)
        }catch (e:Exception){
            Log.e("MyPageFragment","onChanged getViewLifecycleOwner error",e)
        }
    }

    override fun onChanged(t: NetResult?) {
        // Null results, failed results and results without data are ignored.
        if (t != null && t.data != null && t.isSuccess) {
            val data = t.data as HeaderResponse
            if (data.data != null) {
                val data2 = data.data
                // Because of this equality check, a result delivered by both routes is applied
                // only once. How much it catches depends on how HeaderResult defines equals.
                if (this.mData != null && this.mData == data.data) {
                    return
                }
                this.mData = data2
                this.mData?.let {
                    mMyPageTopBar?.updateData(it)
                    mMayPageContentContainer?.updateData(it)
                    // The background is chosen in this order: the V3 image URL, then a gradient
                    // from the start color, then the older image URL, then a fixed fallback
                    // gradient. For example, start "#FF0000" with an empty end passes "#FF0000"
                    // twice, which gives a solid fill.
                    if (!TextUtils.isEmpty(it.authBackGroundUrlV3)) {
                        imageService.bindImage(mMyPageBg, it.authBackGroundUrlV3)
                    } else if (!TextUtils.isEmpty(it.startBackColorCode)) {
                        updateBackImgWithGradientColor(it.startBackColorCode, if (TextUtils.isEmpty(it.endBackColorCode)) it.startBackColorCode else it.endBackColorCode)
                    } else if (!TextUtils.isEmpty(it.authBackGroundUrl)) {
                        imageService.bindImage(mMyPageBg, it.authBackGroundUrl)
                    } else {
                        updateBackImgWithGradientColor("#6580FF", "#4054DE")
                    }
                }
            }
        }
    }

    private fun updateBackImgWithGradientColor(startColorCode: String?, EndColorCode: String?) {
        // Color.parseColor throws IllegalArgumentException on a code it cannot parse.
        val colors = try {
            intArrayOf(Color.parseColor(startColorCode), Color.parseColor(EndColorCode))
        } catch (e: IllegalArgumentException) {
            Log.e("MyPageFragment", "parse background color error", e)
            // On a bad color code, the previous background is left unchanged.
            return
        }
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
        gradientDrawable.gradientType = GradientDrawable.RECTANGLE
        mMyPageBg?.setImageDrawable(gradientDrawable)
        mMyPageBg?.setVisibility(View.VISIBLE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is unregistered only if it exists and an activity is still attached.
        unRegisterOnWindowChangedListener()
    }

    private fun registerOnWindowChangedListener() {
        // The listener is created once and reused, so each later onCreateView registers the same
        // instance again.
        if (onWindowChangedListener == null) {
            onWindowChangedListener = OnWindowChangedListener { windowChangedConfig ->
                val changeReason = windowChangedConfig.changeReason
                // Only changeReason 1 is handled, and it refits only the content container, not
                // the top bar.
                if (changeReason == 1) {
                    // Skipped while the activity is finishing.
                    if (activity == null || !activity!!.isFinishing) {
                        val statusBarHeight = DisplayUtil.getStatusBarHeight()
                        mMayPageContentContainer?.updateLayoutWithStatusBarHeight(statusBarHeight)
                    }
                }
            }
        }
        activity?.let {
            TBAutoSizeConfig.getInstance().registerWindowChangedListener(it, onWindowChangedListener)
        }
    }

    private fun unRegisterOnWindowChangedListener() {
        if (onWindowChangedListener != null && activity != null) {
            TBAutoSizeConfig.getInstance()
                .unregisterWindowChangedListener(activity, onWindowChangedListener)
        }
    }

    override fun getPageName(): String {
        return "Seller_myPage"
    }

}
