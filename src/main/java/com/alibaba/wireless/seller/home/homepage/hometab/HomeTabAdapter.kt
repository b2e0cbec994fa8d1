/*
 * Supplies one page per header tab model for a pager-backed tab component. Each page is a
 * SellerHomeBaseFragment loaded from the tab's homeUrl, with homeName as its title.
 */
package com.alibaba.wireless.seller.home.homepage.hometab

import androidx.fragment.app.Fragment

import com.alibaba.wireless.dpl.component.tab.PageAdapter
import com.alibaba.wireless.seller.home.bar.HomeTabType
import com.alibaba.wireless.seller.home.homepage.SellerHomeBaseFragment
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse

class HomeTabAdapter(fa: Fragment) : PageAdapter(fa) {

    private val mTabData = mutableListOf<HeaderResponse.HeaderTabModel>()

    fun setData(tabList: List<HeaderResponse.HeaderTabModel>?) {
        // A null or empty list leaves the current tabs and pages unchanged instead of clearing
        // them.
        if (tabList.isNullOrEmpty()) return
        mTabData.clear()
        mTabData.addAll(tabList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mTabData.size
    }

    override fun createFragment(position: Int): Fragment {
        val url = mTabData[position].homeUrl
        // Every tab uses the "dark" style and the BAR_HOME tab type, so tabs differ only by URL.
        return SellerHomeBaseFragment.newInstance(url, "dark", HomeTabType.BAR_HOME)
    }
    override fun getPageTitle(position: Int): String {
        return mTabData[position].homeName
    }
}
