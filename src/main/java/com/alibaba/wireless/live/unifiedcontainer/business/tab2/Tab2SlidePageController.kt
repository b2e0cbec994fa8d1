/*
 * Drives paging and navigation for the tab2 slide feed. loadMore requests the next page with the
 * current Tab2SlideArgsProvider values, appends the raw JSON to feedsArray and increments pageNo.
 * It then posts to the main handler to hide the error, possibly lock swiping and add the parsed
 * feeds to the adapter. initArgsProvider copies the item at a position back into the provider, so
 * the next request is keyed on that item. basePageAppear and hookItemSelected share isOuterAppear
 * and isFirstSelected to send one first-appearance signal. Scrolling over an item whose playerType
 * is "live" starts a live activity once and finishes the host activity a second later.
 */
package com.alibaba.wireless.live.unifiedcontainer.business.tab2

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSONArray
import com.alibaba.wireless.live.unifiedcontainer.BaseSlideAdapter
import com.alibaba.wireless.live.unifiedcontainer.BaseSlideContainerFragment
import com.alibaba.wireless.live.unifiedcontainer.BaseSlidePageController
import com.alibaba.wireless.live.unifiedcontainer.IPageController
import com.alibaba.wireless.live.unifiedcontainer.dw.IPageItemFragmentContract
import com.alibaba.wireless.live.unifiedcontainer.protocol.BusinessSlideProtocol
import com.alibaba.wireless.live.util.SwitchPreloadDataAdapter
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.ut.UTLog
import com.alibaba.wireless.util.Handler_
import com.taobao.taolive.sdk.utils.abtest.LiveSDKABManager

class Tab2SlidePageController(fragment: Fragment) :
    BaseSlidePageController<Tab2SlideResponseData.NextVideoFeed>(fragment), IPageController {

    /**
     * Set by basePageAppear and cleared by notifyFirstIn once the appearance has been delivered to
     * a fragment.
     */
    private var isOuterAppear: Boolean = false
    private var isFirstSelected = true
    /**
     * Only ever set to true in this class, so each controller launches the live page at most once.
     */
    private var isJumpingToLive = false

    companion object{
        const val TARGET_PAGE_LIVE = "live"
    }

    override fun loadMore() {
        // 首页请求方向为 1，后续分页为 3
        val direction = if (pageNo == 1) {
            1
        } else {
            3
        }

        // Without a Tab2SlideArgsProvider no request is made and no error is shown.
        val provider = argsProvider as? Tab2SlideArgsProvider ?: return


        SwitchPreloadDataAdapter.loadVideoViewingGoodSlide(
            provider.url,
            pageNo,
            direction,
            provider.spmc,
            provider.sceneName,
            provider.sessionId,
            provider.offerId,
            provider.feedId,
            provider.videoId,
            provider.resourceId,
            object : NetDataListener {
                override fun onDataArrive(netResult: NetResult) {
                    // The response is dropped if the parent fragment is not a
                    // BaseSlideContainerFragment, because the error and hide calls need it.
                    val wrapper =
                        mParentFragment as? BaseSlideContainerFragment<*> ?: return

                    // Both the API flag and the overall success flag must be true; otherwise a
                    // failure event is logged and the error view is shown.
                    if (netResult.isApiSuccess && netResult.isSuccess) {
                        val data = netResult.data
                        if (data is Tab2SlideResponseDataWrapper) {
                            val realData = data.data
                            // Expects both data and originListData to be present in a
                            // Tab2SlideResponseDataWrapper result.
                            val originListData: JSONArray? = realData!!.originListData
                            for (o in originListData!!) {
                                feedsArray.add(o)
                            }

                            // pageNo is incremented on the callback thread before the UI post, so
                            // a later loadMore already sees the next page number.
                            pageNo++
                            Handler_.getInstance().post {
                                wrapper.hideError()
                                needInhibitScroll(
                                    realData.page?.loadMore ?: true
                                )
                                // The adapter only receives the parsed nextVideoFeeds; the raw
                                // JSON went to feedsArray above.
                                addData(realData.nextVideoFeeds)

                            }
                        } else {
                            UTLog.customEvent(
                                "tab2_viewing_main_request_data_empty",
                                null,
                                null
                            )
                            Handler_.getInstance().post { wrapper.showError() }
                        }
                    } else {
                        UTLog.customEvent(
                            "tab2_viewing_main_request_data_fail",
                            null,
                            null
                        )
                        Handler_.getInstance().post { wrapper.showError() }
                    }
                }

                override fun onProgress(current: String, p1: Int, p2: Int) {

                }
            }
        )
    }

    /**
     * Can only disable swiping: when loadMore is false it sets isUserInputEnabled to false, and
     * only enableViewPagerScroll turns swiping back on.
     */
    private fun needInhibitScroll(loadMore: Boolean) {
        if (loadMore) {
            return
        }
        mViewPager2?.isUserInputEnabled = loadMore
    }

    override fun enableViewPagerScroll(enableScroll: Boolean) {
        mViewPager2?.isUserInputEnabled = enableScroll
    }

    override fun initArgsProvider(position: Int) {
        val provider = argsProvider as? Tab2SlideArgsProvider
        provider?.let {
            // Assumes the adapter has data at this position; the fields read here feed the next
            // loadMore request.
            mFragmentAdapter.getData(position)!!.let { data ->
                provider.offerId = data.offerId
                provider.videoId = data.videoId
                provider.sessionId = data.sessionId
                provider.feedId = data.feedId
                provider.url = data.linkUrl
            }

        }
    }

    override fun getProtocol(): BusinessSlideProtocol.IPageProtocol {
        return Tab2PageProtocol.getProtocol()
    }

    override fun getContainerAdapter(): BaseSlideAdapter<Tab2SlideResponseData.NextVideoFeed> {
        return Tab2SlideAdapter(mParentFragment, this)
    }

    /**
     * Passes the base controller's isAlphaPreloadValid to the adapter, but only when the adapter
     * is a Tab2SlideAdapter.
     */
    override fun judgeHitEvoAlphaPreload() {
        (mFragmentAdapter as? Tab2SlideAdapter)?.setAlphaPreloadEnable(
            isAlphaPreloadValid
        )
    }

    override fun basePageAppear() {
        isOuterAppear = true
        notifyFirstIn()
    }

    /**
     * First time, with a current fragment: outerAppear(true) is sent and both flags are cleared.
     * With no fragment yet, the adapter is notified and the flags stay set, so hookItemSelected
     * retries later. Later appearances send outerAppear(false), and nothing happens while
     * isOuterAppear is false.
     */
    private fun notifyFirstIn() {
        val fragment = mCurrentFragment
        if (isFirstSelected && isOuterAppear) {
            if (fragment != null) {
                (fragment as? Tab2SlidePageFragment)?.outerAppear(true)
                isFirstSelected = false
                isOuterAppear = false
                return
            }
            (mFragmentAdapter as? Tab2SlideAdapter)?.notifyOuterAppear(true)
        } else if (isOuterAppear) {
            (fragment as? Tab2SlidePageFragment)?.outerAppear(false)
            isOuterAppear = false
        }
    }

    override fun hookItemSelected() {
        notifyFirstIn()
    }

    override fun onItemScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // The live check runs before the base scroll handling on every scroll callback.
        jumpNeedToLive(position = position)
        super.onItemScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun jumpPreloadNextPage(position: Int): Boolean {
        val itemPlayData = mFragmentAdapter.getData(position)
        // True only for items whose playerType equals "live"; a missing item gives false.
        return itemPlayData?.playerType == TARGET_PAGE_LIVE
    }

    private fun jumpNeedToLive(position: Int) {
        val itemPlayData = mFragmentAdapter.getData(position) ?: return
        // isJumpingToLive stops repeated scroll callbacks from launching the live page more than
        // once.
        if (TARGET_PAGE_LIVE != itemPlayData.playerType || isJumpingToLive) {
            return
        }
        isJumpingToLive = true

        // Turns off base tracking on the page being left so it does not record the jump.
        inhibitLiveTrack(position)
        var intent = Intent("android.intent.action.alibaba.live")
        // Which intent action is used depends on the AB upgrade flag.
        if (LiveSDKABManager.getInstance().hitUpgrade()) {
            intent = Intent("android.intent.action.alibaba.live.new")
        }
        intent.putExtra("nav_url", itemPlayData.linkUrl)
        intent.putExtra("formSource", "tab2")
        intent.putExtra("FLOAT_TO_LIVE", true)
        // feedId and userId come from the item's link query parameters and are null when absent.
        val uri = Uri.parse(itemPlayData.linkUrl)
        val feedId = uri.getQueryParameter("feedId")
        intent.putExtra("userId", uri.getQueryParameter("userId"))
        intent.putExtra("feedId", feedId)
        // setPackage limits intent resolution to this app's own package.
        intent.setPackage(mActivity.packageName)
        mActivity.startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(mActivity)
                .toBundle()
        )
        // Passing 0, 0 suppresses the default window transition.
        mActivity.overridePendingTransition(0, 0)


        // The host activity is finished after 1000 ms unless it is already finishing or destroyed,
        // which leaves the live page on top.
        Handler_.getInstance().postDelayed({
            if (mActivity == null || mActivity.isFinishing || mActivity.isDestroyed) {
                return@postDelayed
            }

            mActivity.finish()
        }, 1000)

    }

    private fun inhibitLiveTrack(position: Int) {
        // If getFragment returns null or the fragment does not implement
        // IPageItemFragmentContract, nothing is changed.
        val fragment: Fragment? = getFragment(position)
        (fragment as? IPageItemFragmentContract<*>)?.setNeedBaseTrack(false)
    }
}
