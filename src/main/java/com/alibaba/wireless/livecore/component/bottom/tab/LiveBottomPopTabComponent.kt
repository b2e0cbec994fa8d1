/*
 * Runs the tab bar of a bottom pop-up offer list whose data is a CTTabListDO held in mData.
 * onDataChange patches each tab's URL and title style, passes control to the base class, and then
 * selects the saved tab again. Every tab page is a LiveBottomPopTabContent wired to
 * pullFreshListener. A pull-to-refresh in any page reloads the whole tab list, through the
 * short-video request or the live request depending on whether the current tab URL contains
 * "demand_video". The reply replaces mData through Handler_ before onDataChange runs again.
 * currentTabIndex, previousSelectedIndex and currenTabUrl carry the state between the selection
 * callbacks, the refresh path and the rebuild.
 */
package com.alibaba.wireless.livecore.component.bottom.tab

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.wireless.cybertron.bundle.CybertronFragment
import com.alibaba.wireless.cybertron.component.tab.CTTabComponent
import com.alibaba.wireless.cybertron.model.CTTabDO
import com.alibaba.wireless.cybertron.model.CTTabListDO
import com.alibaba.wireless.livecore.common.UTCoreTypes
import com.alibaba.wireless.livecore.core.LiveCoreBusiness
import com.alibaba.wireless.livecore.core.LiveDataManager
import com.alibaba.wireless.livecore.event.InteractiveEvent
import com.alibaba.wireless.livecore.event.LiveEventCenter
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.ut.UTLog
import com.alibaba.wireless.util.Handler_

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.HashMap

class LiveBottomPopTabComponent(context: Context) : CTTabComponent(context), View.OnClickListener {
    private var mSearchArea: ViewGroup? = null
    /**
     * Holds the index selected again after each rebuild. It starts at 0, so the first data selects
     * the first tab, and each successful refresh copies currentTabIndex into it.
     */
    private var previousSelectedIndex = 0
    /**
     * Overwritten on every setCustomTabView call, so it holds the indicator of the last tab
     * styled, which need not be the selected one.
     */
    private var selectedIcon: View? = null
    /**
     * Holds the URL of the selected tab. It is empty until the first onDataChange or tab
     * selection, and pullFreshListener picks its request from it.
     */
    private var currenTabUrl = ""

    /**
     * Inflates the host layout and fills the base-class fields mHost, mTabLayout, mViewPager and
     * mRightFixedContainer. The search area is looked up inside the right fixed container and
     * sends its clicks to onClick.
     */
    override fun createView(): View {
        mHost = LayoutInflater.from(mContext).inflate(R.layout.live_bottom_pop_tab_host_layout, null)
        mTabLayout = mHost!!.findViewById(R.id.tab_layout)
        mViewPager = mHost!!.findViewById(R.id.tabs_viewpager)
        mRightFixedContainer = mHost!!.findViewById(R.id.right_fixed_item_container)
        mSearchArea = mRightFixedContainer.findViewById(R.id.search_area)
        mSearchArea?.setOnClickListener(this)
        mTabLayout.setTabPaddingStart(0)
        mTabLayout.setTabPaddingEnd(0)
        return mHost!!
    }

    override fun getTabResID(): Int = R.layout.live_offer_box_feed_tab_layout

    override fun onDataChange() {
        // 给每个tab的url追加urlQuery参数，并补全默认标题样式
        if (mData != null && (mData as CTTabListDO).tabs != null) {
            for (tabDO in (mData as CTTabListDO).tabs) {
                try {
                    // A URL that already contains "&urlQuery=" is left alone, so running
                    // onDataChange again on the same data does not append the parameter twice. If
                    // encoding throws, the error is printed, the URL stays unchanged and the title
                    // style is still fixed.
                    if (tabDO.url?.contains("&urlQuery=") != true) tabDO.url = tabDO.url + "&urlQuery=" + URLEncoder.encode(
                        UTCoreTypes.mUriQuery,
                        StandardCharsets.UTF_8.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fixTabTitleStyle(tabDO)
            }
        }
        // Runs after the patching loop, so the base class sees the patched URLs and title styles.
        super.onDataChange()
        // The saved index is reused only if it is still in range. For example, if index 3 was
        // saved and a refresh returns 2 tabs, no tab is selected again and currenTabUrl keeps its
        // old value. mAdapter must exist here, or the !! throws.
        if (previousSelectedIndex >= 0 && previousSelectedIndex < mAdapter!!.count) {
            setCurrentTab(previousSelectedIndex)
            currenTabUrl = (mData as CTTabListDO).tabs[previousSelectedIndex].url
        }
    }

    /**
     * Shows the tab_select indicator on the selected tab. Other tabs get INVISIBLE, so the
     * indicator keeps its space and the tab widths stay the same.
     */
    override fun setCustomTabView(view: View?, index: Int, selected: Boolean) {
        super.setCustomTabView(view, index, selected)
        selectedIcon = view?.findViewById(R.id.tab_select)
        if (selected) {
            if (selectedIcon != null) {
                selectedIcon?.visibility = View.VISIBLE
            }
        } else {
            if (selectedIcon != null) {
                selectedIcon?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.search_area) {
            // Posts an InteractiveEvent with code 5046 and an empty map, then logs the click with
            // the shared UT arguments.
            LiveEventCenter.getDefault().post(InteractiveEvent(5046, HashMap<Any, Any>()))
            val args = UTCoreTypes.getUtArgs()
            UTLog.pageButtonClickExt("LiveRoomOfferList_search", args)
        }
    }

    /**
     * Records the selected position in currentTabIndex before the base class styles the item.
     * onTabStateChange relies on this value to decide whether to log.
     */
    override fun setTabItemStyle(position: Int, selected: Boolean) {
        if (selected) {
            currentTabIndex = position
        }
        val tabDO = (mData as CTTabListDO).tabs[position]
        fixTabTitleStyle(tabDO)
        super.setTabItemStyle(position, selected)
    }

    /**
     * Fills in only empty colours and zero font sizes, so calling it again does no harm. For
     * example, titleFontSize 0 becomes 13, while 15 stays 15.
     */
    private fun fixTabTitleStyle(tabDO: CTTabDO) {
        if (TextUtils.isEmpty(tabDO.titleColor)) {
            tabDO.titleColor = "#666666"
        }
        if (TextUtils.isEmpty(tabDO.selectedTitleColor)) {
            tabDO.selectedTitleColor = "#ff0000"
        }
        if (tabDO.titleFontSize == 0) {
            tabDO.titleFontSize = 13
        }
        if (tabDO.selectedTitleFontSize == 0) {
            tabDO.selectedTitleFontSize = 13
        }
    }

    override fun onDestroy() {
        // Child views are removed before the base teardown, the same as in the fragments.
        if (view is ViewGroup) {
            (view as ViewGroup).removeAllViews()
        }
        super.onDestroy()
    }

    /**
     * Every page shares the same pullFreshListener, so a refresh in any page reloads the full tab
     * list.
     */
    override fun getCybertronFragment(): CybertronFragment {
        val content = LiveBottomPopTabContent()
        content.mOnPullFreshListener = pullFreshListener
        return content
    }

    override fun onTabStateChange(position: Int, selected: Boolean) {
        super.onTabStateChange(position, selected)
        // Logs only when the selected position matches currentTabIndex from setTabItemStyle. Each
        // such selection also updates currenTabUrl.
        if (selected && currentTabIndex == position) {
            val tabDO: CTTabDO = (mData as CTTabListDO).tabs[position]
            currenTabUrl = tabDO.url
            val args = UTCoreTypes.getUtArgs()
            args["tabname"] = tabDO.title
            // URLs containing "demand_video" are logged as type "upload" under the product-tab
            // event. All other URLs are logged as type "live".
            if (currenTabUrl.contains("demand_video")) {
                args["type"] = "upload"
                UTLog.pageButtonClickExt("live_productpocket_list_topbutton_producttab_click", args)
            } else {
                args["type"] = "live"
                UTLog.pageButtonClickExt("LiveRoomOfferList_tab_click", args)
            }
        }
    }

    // Pull-to-refresh requests the tab data again; the tabs are rebuilt on the UI thread when it arrives.
    private val pullFreshListener: LiveBottomPopTabContent.OnPullFreshListener = LiveBottomPopTabContent.OnPullFreshListener {
        // Short-video tabs are requested again with the demandOfferId read from the current URL.
        // That value is null if the query has no such parameter. In both branches the feedId is
        // null when there is no live detail data.
        if (currenTabUrl.contains("demand_video")) {
            val tabDO = Uri.parse(currenTabUrl).getQueryParameter("demandOfferId")
            LiveCoreBusiness.getAppLiveRoomShorVideoOfferTabs(
                LiveDataManager.getInstance().get1688LiveId(),
                if (LiveDataManager.getInstance().getLiveDetailData() == null) null else LiveDataManager.getInstance()
                    .getLiveDetailData().feedModel?.feedId,
                LiveDataManager.getInstance().getStreamerLoginId(),
                tabDO,
                object : NetDataListener {
                    override fun onDataArrive(netResult: NetResult?) {
                        // Only a 200 response holding a POJOResponse with non-null, convertible
                        // data replaces mData and rebuilds the tabs. Any other result keeps the
                        // old data and tabs.
                        if (netResult != null && netResult.responseCode == 200 && netResult.data is POJOResponse) {
                            val result = netResult.data as POJOResponse
                            if (result.data != null) {
                                val tabListDO = result.data.toJavaObject(
                                    CTTabListDO::class.java
                                )
                                if (tabListDO != null) {
                                    Handler_.getInstance().post {
                                        mData = tabListDO
                                        // Saves the tab the user was on, so onDataChange selects
                                        // it again in the new data.
                                        previousSelectedIndex = currentTabIndex
                                        onDataChange()
                                    }
                                }
                            }
                        }
                    }

                    // Progress reports are ignored; only the final result matters.
                    override fun onProgress(url: String, type: Int, total: Int) {
                    }
                })
        } else {
            // The live branch sends the same request without an offer id and handles the reply the
            // same way as the short-video branch.
            LiveCoreBusiness.getAppLiveRoomOfferTabs(
                LiveDataManager.getInstance().get1688LiveId(),
                if (LiveDataManager.getInstance().getLiveDetailData() == null) null else LiveDataManager.getInstance()
                    .getLiveDetailData().feedModel?.feedId,
                LiveDataManager.getInstance().getStreamerLoginId(),
                object : NetDataListener {
                    override fun onDataArrive(netResult: NetResult?) {
                        if (netResult != null && netResult.responseCode == 200 && netResult.data is POJOResponse) {
                            val result = netResult.data as POJOResponse
                            if (result.data != null) {
                                val tabListDO = result.data.toJavaObject(
                                    CTTabListDO::class.java
                                )
                                if (tabListDO != null) {
                                    Handler_.getInstance().post {
                                        mData = tabListDO
                                        previousSelectedIndex = currentTabIndex
                                        onDataChange()
                                    }
                                }
                            }
                        }
                    }

                    override fun onProgress(url: String, type: Int, total: Int) {
                    }
                })
        }
    }
}
