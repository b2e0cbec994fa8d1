/*
 * Builds the my-page content area inside the given root view. On each updateData it puts a
 * web-backed inner fragment for the chosen address into that area, replacing the previous one. It
 * follows the home container's single-page path, but it has no pager and no event bus
 * subscription.
 */
package com.alibaba.wireless.seller.home.homepage.component

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.wireless.common.NotchUtils
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.seller.home.bar.HomeTabType
import com.alibaba.wireless.seller.home.homepage.HomeInnerFragment
import com.alibaba.wireless.seller.home.homepage.SellerHomeBaseFragment
import com.alibaba.wireless.seller.home.homepage.component.base.BaseSellerContentContainer
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse
import com.alibaba.wireless.util.DisplayUtil

/**
 * 我页面内容区域的容器,负责我页面内容区域的ui展示
 */
class MyPageContentContainer(private val context: Context, rootView: ViewGroup, private val parentFrag: Fragment) : BaseSellerContentContainer() {

    private var content: ViewGroup? = null

    override var mContainer: View? = null

    init {
        mContainer = LayoutInflater.from(context).inflate(R.layout.layout_home_content_container, rootView, false).also {
            content = it.findViewById<View>(R.id.content) as? ViewGroup
        }
        rootView.addView(mContainer)
    }

    /**
     * 我页面内容区域的数据刷新
     */
    fun updateData(model: HeaderResponse.HeaderResult) {
        content?.removeAllViews()

        // The first case that applies wins: a non-empty myPageUrl, then the TP default if isTp is
        // true, else the free default. For example, an empty myPageUrl with isTp false gives
        // DEFAULT_MY_PAGE_FREE_URL.
        when {
            !TextUtils.isEmpty(model.myPageUrl) -> renderContent(model.myPageUrl)
            model.isTp -> renderContent(DEFAULT_MY_PAGE_TP_URL)
            else -> renderContent(DEFAULT_MY_PAGE_FREE_URL)
        }

    }

    private fun renderContent(url: String) {
        //因为操作交易fragment的时候可能fragment已经销毁，因而需要做一下检查
        if (!parentFrag.isAdded) {
            return
        }
        val fm = parentFrag.childFragmentManager
        fm.beginTransaction().also {
            // Uses the my-page tab type with the same seller_home tag, replacing whatever fragment
            // sits in the content view.
            val homeFrag = SellerHomeBaseFragment.newInstance(url, "dark", HomeTabType.BAR_MY_PAGE) as HomeInnerFragment
            it.replace(R.id.content, homeFrag, "seller_home")
            if (NotchUtils.hasNotch(context)){
                (content?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // Notched devices get the same absolute negative 100dp top margin as on the
                    // home tab, so repeated calls do not add up.
                    it.setMargins(0,-DisplayUtil.dipToPixel(100F),0,0)
                    content?.layoutParams = it
                    content?.requestLayout()
                }
            }
        }.commitAllowingStateLoss()
    }

}
