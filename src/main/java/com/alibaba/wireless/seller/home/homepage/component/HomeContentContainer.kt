/*
 * Builds the home tab's content area inside the given root view and refills it each time
 * updateData runs. If tabs are enabled and listed, it shows a ViewPager2 of sub pages; otherwise
 * it shows a single web-backed inner fragment. A caller may ask for the pager before it exists:
 * the callback is held and run once the pager is built. The instance joins the event bus on
 * creation, so onDestroy must be called to leave it.
 */
package com.alibaba.wireless.seller.home.homepage.component

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.wireless.common.NotchUtils
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.seller.home.bar.HomeTabType
import com.alibaba.wireless.seller.home.homepage.HomeInnerFragment
import com.alibaba.wireless.seller.home.homepage.SellerHomeBaseFragment
import com.alibaba.wireless.seller.home.homepage.ability.IHomeContentContainer
import com.alibaba.wireless.seller.home.homepage.component.base.BaseSellerContentContainer
import com.alibaba.wireless.seller.home.homepage.hometab.HomeTabAdapter
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse
import com.alibaba.wireless.seller.home.homepage.refresh.TBRefreshHeader
import com.alibaba.wireless.seller.home.homepage.strategy.HomeDisplayConfig
import com.alibaba.wireless.util.DisplayUtil
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * 首页tab内容区域的容器,负责首页tab内容区域的ui展示
 */
class HomeContentContainer(private val context: Context, rootView: ViewGroup, private val parentFrag: Fragment) : BaseSellerContentContainer(), IHomeContentContainer {

    /**
     * The view with id content from the inflated layout; both the pager and the inner fragment are
     * placed into it.
     */
    private var content: ViewGroup? = null

    override var mContainer: View? = null

    private var mViewPager:ViewPager2? = null

    private var mHomeTabAdapter:HomeTabAdapter? = null

    /**
     * Holds the latest getViewPager callback; it starts as a no-op and is not cleared after it
     * runs, so it runs again on every later renderSubPage.
     */
    private var mViewPager2CallBack: (ViewPager2) -> Unit = {}

    init {
        mContainer = LayoutInflater.from(context).inflate(R.layout.layout_home_content_container, rootView, false).also {
            content = it.findViewById<View>(R.id.content) as? ViewGroup
        }
        rootView.addView(mContainer)

        // The check matters because greenrobot EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 首页tab内容区域的数据刷新
     */
    fun updateData(model: HeaderResponse.HeaderResult?, config:HomeDisplayConfig?) {
        // Each call starts from an empty content view, dropping what the previous call added.
        content?.removeAllViews()
        // Tabs are shown only when config is present with isShowHomeTab true, model is present and
        // tabList is non-empty; an empty tabList falls through to the single-page path.
        if (config!= null && config.isShowHomeTab && model != null && model.tabList!=null && model.tabList.isNotEmpty()) {
            renderSubPage(model)
            return
        }
        // A null model and an empty renderUrl both end in FREE_HOME_URL, because TextUtils.isEmpty
        // treats null as empty.
        if (!TextUtils.isEmpty(model?.renderUrl)) {
            renderContent(model?.renderUrl ?: FREE_HOME_URL)
        } else {
            //renderUrl为空时使用默认地址
            renderContent(FREE_HOME_URL)
        }
    }

    private fun renderContent(url: String) {
        //因为操作交易fragment的时候可能fragment已经销毁，因而需要做一下检查
        if (!parentFrag.isAdded) {
            return
        }
        val fm = parentFrag.childFragmentManager
        // The transaction is committed with commitAllowingStateLoss, so it still runs after the
        // host saved its state, but then the change is not restored.
        fm.beginTransaction().also {
            val homeFrag = SellerHomeBaseFragment.newInstance(url, "dark", HomeTabType.BAR_HOME) as HomeInnerFragment
            it.replace(R.id.content, homeFrag, "seller_home")
            if (NotchUtils.hasNotch(context)){
                (content?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // On notched devices the content is pulled up by a negative 100dp top margin;
                    // setMargins sets absolute values, so repeated calls do not stack.
                    it.setMargins(0,-DisplayUtil.dipToPixel(100F),0,0)
                    content?.layoutParams = it
                    content?.requestLayout()
                }
            }
        }.commitAllowingStateLoss()
    }

    private fun renderSubPage(model: HeaderResponse.HeaderResult) {
        ViewPager2(context).also { viewpager2 ->
            viewpager2.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mViewPager = viewpager2
            if (!parentFrag.isAdded) {
                return
            }
            mHomeTabAdapter = HomeTabAdapter(parentFrag).also {
                it.setData(model.tabList)
            }
            mViewPager?.apply {
                offscreenPageLimit = 1
                adapter = mHomeTabAdapter
            }
        }
        content?.addView(mViewPager)
        // Runs the stored getViewPager callback, or the no-op default if none was stored.
        mViewPager2CallBack(mViewPager!!)
    }

    //这里这样设计是为了有外部调用的时候可能立即调用，也可能稍微之后再调用才能获取到view所以保留一个lambda。有就立即调用，否则就保存之后立即赋值进行调用
    override fun getViewPager(function: (ViewPager2) -> Unit) {
        // With no pager yet, only the most recent callback is kept, replacing any earlier one.
        mViewPager?.let {
            function(it)
        } ?: let {
            mViewPager2CallBack = function
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: SubPageRefreshEvent) {
        // Swiping between sub pages is allowed only while the refresh header is in state NONE, so
        // a pull-to-refresh in progress blocks paging.
        mViewPager?.isUserInputEnabled = event.refreshState == TBRefreshHeader.RefreshState.NONE
    }

    fun onDestroy() {
        // Without this call the event bus keeps a reference to this container.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
