/*
 * Drives a vertical ViewPager2 of MRO video pages: it loads feed items from the network, reports
 * each selected page and the page after it to HomeCurrentPageManager and HomeTabFeedsDataManager,
 * and starts the next video early while the user drags. loadMore fills the adapter and advances
 * pageNo. onItemSelected stores the chosen item's offerId and contentId in argsProvider, so the
 * next request uses that videoId. The scroll callbacks share mScrollState, lastSlideDirection,
 * lastPositionOffsetPixels and mPreloadVideoPosition to work out which page to preload. onCreate
 * starts the first load and widens the pager's touch slop.
 */
package com.alibaba.wireless.live.business.mro

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import anet.channel.status.NetworkStatusHelper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.live.business.mro.beans.MROViewingResponseBean
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager
import com.alibaba.wireless.livecore.core.HomeTabFeedsDataManager
import com.alibaba.wireless.livecore.event.HomeTabVideoController
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.DisplayUtil
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.video.core.MediaController

class MROViewingController(fragment: Fragment) : MediaController<MROViewingResponseBean.MROVideoFeed>(fragment) {

    init {
        LOAD_MORE_OFFSET = 1
    }

    override fun getLayoutId(): Int {
        return R.layout.home_tab2_video_fragment
    }

    /**
     * onItemSelected reads this feed JSON by position. While it is empty, the current fragment's
     * data is serialized to JSON instead.
     */
    var feedsArray: JSONArray = JSONArray()

    private val argsProvider: MROHomeVideoArgsProvider = MROHomeVideoArgsProvider.getInstance()
    /**
     * Next page to request. It starts at 1 and rises by one after each successful response, and
     * getCurrentIndex returns it.
     */
    private var pageNo = 1
    /**
     * Non-null while a reconnect listener is registered. This keeps a second no-network failure
     * from adding another listener.
     */
    private var networkListener: NetworkStatusHelper.INetworkStatusChangeListener? = null

    override fun loadMore() {
        // The first request asks for one item and later requests ask for three, so page 1 asks for
        // 1 item and page 2 asks for 3.
        val tracePageSize = if (pageNo == 1) 1 else 3
        MROSwitchPreloadDataAdapter.loadVideoViewingGoodSlide(pageNo, tracePageSize, argsProvider.videoId, argsProvider.sceneName, object : NetDataListener {
            override fun onProgress(s: String, i: Int, i1: Int) {

            }

            override fun onDataArrive(netResult: NetResult) {
                if (netResult.isApiSuccess && netResult.isSuccess && netResult.data is MROViewingResponseBean) {
                    val bean = netResult.data as? MROViewingResponseBean
                    val data: List<MROViewingResponseBean.MROVideoFeed>? = bean?.list
                    // pageNo advances only on success, so after a failure the same page number is
                    // requested again.
                    pageNo++
                    Handler_.getInstance().post {
                        addData(data)
                    }
                } else {
                    // Only a no-network error schedules a retry. Any other failure is dropped, and
                    // loading stops until loadMore is called again.
                    if ("ANDROID_SYS_NO_NETWORK".equals(netResult.errCode) && networkListener == null) {
                        // Retry loading once the network comes back
                        val listener = object : NetworkStatusHelper.INetworkStatusChangeListener {
                            override fun onNetworkStatusChanged(networkStatus: NetworkStatusHelper.NetworkStatus) {
                                if (NetworkStatusHelper.isConnected()) {
                                    // The listener removes itself before reloading, so one
                                    // reconnect triggers one load. A new listener is registered
                                    // only when none is pending.
                                    NetworkStatusHelper.removeStatusChangeListener(this)
                                    networkListener = null
                                    loadMore()
                                }
                            }
                        }
                        networkListener = listener
                        NetworkStatusHelper.addStatusChangeListener(listener)
                    }
                }

            }

        })
    }


    override fun onCreate() {
        super.onCreate()
        loadMore()
        // The pager's inner RecyclerView and its mTouchSlop are private, so reflection reads them.
        // Doubling the slop, say from 8 to 16 px, means a finger must travel further before the
        // pager starts to scroll. Any exception here is swallowed and the default slop stays.
        try {
            //1. 通过反射获取ViewPager2的RecyclerView
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val mRecyclerView = recyclerViewField.get(mViewPager2) as RecyclerView
            //2. 通过反射获取RecyclerView的mTouchSlop
            val mTouchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            mTouchSlopField.isAccessible = true
            val mTouchSlop = mTouchSlopField.get(mRecyclerView) as Int
            //3. 修改最终值 这个值可以根据自己需求调
            mTouchSlopField.set(mRecyclerView, mTouchSlop * 2)
        } catch (e: Exception) {
        }

    }

    override fun initView() {
        super.initView()

        mFragmentAdapter = MROViewingGoodAdapter(mParentFragment, this)
        mViewPager2.setAdapter(mFragmentAdapter)
    }

    override fun onHideCoverView() {

    }

    override fun findViewPager2(root: ViewGroup?): ViewPager2 {
        // The !! throws if root is null or holds no view with id viewpager2.
        return root?.findViewById(R.id.viewpager2)!!
    }

    private var curPosition = 0
    var preContentId: String = ""

    override fun onItemSelected(position: Int) {
        HomeCurrentPageManager.getInstance().setCurrentPage((mCurrentFragment as HomeTabVideoController));
        // Publishes the selected item's feed JSON. If feedsArray is empty, the current fragment's
        // data is round-tripped through JSON instead.
        if (feedsArray.size > 0 && feedsArray.getJSONObject(position) != null) {
            HomeTabFeedsDataManager.getInstance().setFeedsData(feedsArray.getJSONObject(position));
        } else {
            HomeTabFeedsDataManager.getInstance().setFeedsData((JSON.parseObject(JSONObject.toJSONString(((mCurrentFragment as MROViewingSubRealFragment).data)))))
        }
        // Playback is refreshed only after the user has entered video or has left the first page.
        // With preloading on, only position 0 is refreshed here and other positions are left to
        // the preload steps below. With preloading off, every position that passes this check is
        // refreshed.
        if (HomeCurrentPageManager.getInstance().getEnterVideo() || position != 0) {
            if (preloadEnable) {
                if (position == 0) {
                    HomeCurrentPageManager.getInstance().getCurrentPage()?.refreshVidePlay();
                }
            } else {
                HomeCurrentPageManager.getInstance().getCurrentPage()?.refreshVidePlay();
            }
        }
        val data = mFragmentAdapter.getData(position)
        curPosition = position
        // The next loadMore request reads argsProvider.videoId, so it follows the item the user is
        // on.
        argsProvider.offerId = data.offerId
        argsProvider.videoId = data.contentId
        // A forward move or a reselect (lastPosition <= position), such as 2 → 3, registers page 4
        // and its contentId as the next page. A backward move leaves the earlier next-page entry
        // in place.
        if (lastPosition <= position) {
            if (getFragment(position + 1) is MROViewingSubRealFragment) {
                HomeCurrentPageManager.getInstance().setNextPage((getFragment(position + 1) as HomeTabVideoController));
                HomeCurrentPageManager.getInstance().setNextPageId(mFragmentAdapter.getData(position + 1).contentId.toString());
                if (feedsArray.size > position + 1) {
                    HomeTabFeedsDataManager.getInstance().setNextFeedsData(feedsArray.getJSONObject(position + 1));
                }
                HomeTabFeedsDataManager.getInstance().setNextFeedsDataId(mFragmentAdapter.getData(position + 1).contentId.toString());
            }
        }

        // A forward move prepares the next fragment's player and a backward move refreshes the
        // current page. lastPosition changes only inside this block, so with preloading off it
        // stays 0 and every selection counts as forward.
        if (preloadEnable) {
            if (lastPosition <= position) {
                if (getFragment(position + 1) is MROViewingSubRealFragment) {
                    (getFragment(position + 1) as MROViewingSubRealFragment).refreshVidePlayInner();
                }
            } else {
                HomeCurrentPageManager.getInstance().getCurrentPage()?.refreshVidePlay();
            }
            if (lastPosition != position) {
                lastPosition = position;
            }
        }
        super.onItemSelected(position)
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment with "f" plus its item id, so the
     * fragment is found by that tag. The result is null if the fragment is not created yet or is
     * detached or being removed.
     */
    private fun getFragment(position: Int): Fragment? {
        if (mParentFragment == null || mFragmentAdapter == null) {
            return null
        }
        val fragmentManager = mParentFragment.childFragmentManager
        var fragment = fragmentManager.findFragmentByTag("f" + mFragmentAdapter.getItemId(position))
        if (fragment != null && (fragment.isDetached || fragment.isRemoving)) {
            fragment = null
        }
        return fragment
    }

    /**
     * 获取当前正在播放的视频位置
     *
     * @return 视频位置
     */
    override fun getCurrentVideoPosition(): Int {
        return (mCurrentFragment as MROViewingSubRealFragment).currentPosition
    }

    /**
     * 获取当前正在播放的fragment
     *
     * @return 当前fragment
     */
    val currentItemFragment: MROViewingSubRealFragment?
        get() = if (mCurrentFragment is MROViewingSubRealFragment) {
            mCurrentFragment as MROViewingSubRealFragment
        } else null

    override fun onVideoLoopComplete() {

    }

    private var mScrollState: Int = 0
    private var lastSlideDirection = 0
    private var lastPosition = 0
    private var lastPositionOffsetPixels = -1

    /**
     * 0 初始状态
     * 1 手指向上滑动
     * 2 手指向下滑动
     */
    private fun getSlideDirection(positionOffset: Float, positionOffsetPixels: Int, screenHeight: Int): Int {
        // Direction is judged only during a finger drag with a nonzero offset. With screenHeight
        // 2000: a last value of 0 and a current 120 give 1; 600 then 400 gives 2; 500 then 500
        // gives 0.
        if (mScrollState == ViewPager2.SCROLL_STATE_DRAGGING && positionOffset != 0f) {
            //连续滑动
            if (lastPositionOffsetPixels + 1 <= positionOffsetPixels && positionOffsetPixels < screenHeight) {
                //向上滑动中
                return 1
            } else if (lastPositionOffsetPixels > positionOffsetPixels || positionOffsetPixels > screenHeight) {
                //向下滑动中
                return 2
            }
        }
        return 0
    }

    private var mCurrentVideoPosition = -1
    private var mPreloadVideoPosition = -1
    private var preloadEnable = true
    override fun onItemScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onItemScrolled(position, positionOffset, positionOffsetPixels)
        val screenHeight = DisplayUtil.getScreenHeight()
        // On the first scroll after a drag starts, the baseline snaps to the nearer page edge.
        // With screenHeight 2000, an offset of 300 sets 0 and an offset of 1500 sets 2000.
        if (lastPositionOffsetPixels == -1) {
            lastPositionOffsetPixels = if (positionOffsetPixels < screenHeight / 2) 0 else screenHeight
        }
        // Once found, the direction is kept until the offset lands exactly on a page edge.
        if (lastSlideDirection == 0) {
            lastSlideDirection = getSlideDirection(positionOffset, positionOffsetPixels, screenHeight)
        }
        if (positionOffsetPixels == 0 || positionOffsetPixels == screenHeight) {
            lastSlideDirection = 0
        }

        // When moving up, position is the page being left, so the page below it (position + 1) is
        // the target. When moving down, ViewPager2 reports the page above as position, so that
        // page is the target.
        val preloadPosition = when (lastSlideDirection) {
            1 -> position + 1
            2 -> position
            else -> -1
        }
        if (preloadPosition < 0 || preloadPosition >= mFragmentAdapter.itemCount) {
            lastPositionOffsetPixels = positionOffsetPixels
            return
        }
        // Each target is handled once per drag. This early return leaves lastPositionOffsetPixels
        // unchanged.
        if (mPreloadVideoPosition == preloadPosition) {
            return
        }
        // Only upward drags start the target's video early; a downward target is just recorded.
        if (preloadEnable && lastSlideDirection == 1) {
            if (getFragment(preloadPosition) is MROViewingSubRealFragment) {
                (getFragment(preloadPosition) as MROViewingSubRealFragment).startVideo()
            }
        }
        mPreloadVideoPosition = preloadPosition

        lastPositionOffsetPixels = positionOffsetPixels
    }

    override fun onItemScrollStateChanged(state: Int) {
        super.onItemScrollStateChanged(state)
        mScrollState = state
        // A new drag starts the next page's video at once. It also clears the tracking state, so
        // onItemScrolled works out the baseline and direction again.
        if (preloadEnable && state == ViewPager2.SCROLL_STATE_DRAGGING) {
            if (getFragment(curPosition + 1) is MROViewingSubRealFragment) {
                (getFragment(curPosition + 1) as MROViewingSubRealFragment).startVideo()
            }

            lastPositionOffsetPixels = -1
            mPreloadVideoPosition = -1
            lastSlideDirection = 0
        }
    }

    /**
     * Fakes a drag of half the screen height in the negative direction, the same direction an
     * upward swipe gives. User input is off during the drag so a touch cannot interfere, and it is
     * turned back on afterwards.
     */
    fun autoSkipEndStream() {
        mViewPager2.setUserInputEnabled(false)
        mViewPager2.beginFakeDrag()
        mViewPager2.fakeDragBy(-(DisplayUtil.getScreenHeight() / 2.0f))
        mViewPager2.endFakeDrag()
        mViewPager2.setUserInputEnabled(true);
    }

    fun enableScroll(enable: Boolean){
        mViewPager2.setUserInputEnabled(enable)
    }

    /**
     * Returns the next page number to request, not the position of the selected item.
     */
    fun getCurrentIndex():Int{
        return pageNo;
    }
}
