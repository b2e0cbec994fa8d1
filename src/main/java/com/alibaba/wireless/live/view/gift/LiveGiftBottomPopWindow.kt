/*
 * Bottom-sheet dialog that lists gifts in a four-column grid and lets the viewer pick one and send
 * it. Each onStart binds the views and runs fetchListData on a pool thread; the blocking request's
 * result is copied into the adapter's list on a posted handler, and the first gift is preselected
 * without enabling the send button. Taps go through onItemClick into setSeleceItemData, which
 * store the gift code, status and task link in fields that the button handlers read. sendGiftData
 * posts the sent gift through LiveEventCenter and fetches the list again, and resume and pause
 * post visibility events.
 */
package com.alibaba.wireless.live.view.gift

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.core.util.AliThreadPool
import com.alibaba.wireless.live.business.player.gift.GiftContentMessage
import com.alibaba.wireless.live.view.gift.data.GifSendResponse
import com.alibaba.wireless.live.view.gift.data.GiftDataResponse
import com.alibaba.wireless.live.view.gift.data.GiftSendData
import com.alibaba.wireless.livecore.core.LiveCoreBusiness
import com.alibaba.wireless.livecore.core.LiveDataManager
import com.alibaba.wireless.livecore.event.InteractiveEvent
import com.alibaba.wireless.livecore.event.LiveEventCenter
import com.alibaba.wireless.livecore.mtop.realtimereport.RealTimeReportHelper
import com.alibaba.wireless.livecore.view.popwindow.BaseDialogFragment
import com.alibaba.wireless.livecore.view.popwindow.SearchInputPopWindow
import com.alibaba.wireless.livecore.view.radiuslayout.RCLinearLayout
import com.alibaba.wireless.mvvm.support.mtop.MtopApi
import com.alibaba.wireless.nav.Nav
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService
import com.alibaba.wireless.privatedomain.distributev2.view.SpaceItemDecoration
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.user.LoginStorage
import com.alibaba.wireless.ut.DataTrack
import com.alibaba.wireless.util.DisplayUtil
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.util.ToastUtil

class LiveGiftBottomPopWindow : BaseDialogFragment(), LiveEventCenter.IEventObserver, LiveGiftAdapter.OnItemClickListener {


    /**
     * Set in onCreateView and cleared in onDestroyView; initGiftListContainer dereferences it with
     * !!, so it must run between those two.
     */
    private var mRootView: View? = null
    private var searchInputPopWindow: SearchInputPopWindow? = null
    private var mGridAdapter: LiveGiftAdapter? = null

    /**
     * The same instance is handed to LiveGiftAdapter, so changing it changes what the grid draws.
     */
    private var liveGiftData : MutableList<LiveGiftData>? = null
    private var tvIp : TextView? = null
    private var tvCoinCnt : TextView? = null
    private var tvBrowe : TextView? = null
    private var imgSendGift : TextView? = null

    /**
     * Only status 2 gets the enabled button background and lets the send click go through.
     */
    private var giftStatus :Int? = null;//礼物状态：1=已送出 2=可送出
    /**
     * True only after a tap on a grid item; the automatic preselection after a fetch sets it
     * false.
     */
    private var clickSelect :Boolean? = null
    private var sendGiftCode :Int? = null
    /**
     * Updated only when a selected gift has a non-null link, so a gift without one keeps the
     * previous link.
     */
    private var jumpCoinTaskPopLink :String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = LayoutInflater.from(context).inflate(R.layout.live_gift_bottom_pop_layout, null)
        // The nullable cast accepts only null or an RCLinearLayout; only the two top corners are
        // rounded, by 12dp.
        val rcLinearLayout = mRootView as RCLinearLayout?
        if (rcLinearLayout != null) {
            rcLinearLayout.topLeftRadius = DisplayUtil.dipToPixel(12f)
            rcLinearLayout.topRightRadius = DisplayUtil.dipToPixel(12f)
        }
        searchInputPopWindow = SearchInputPopWindow()
        // Paired with the unregister in onDestroyView, so events are observed only while the view
        // exists.
        LiveEventCenter.getDefault().register(this)
        return mRootView
    }

    override fun onStart() {
        setMBackgroundAlpha(0f)
        super.onStart()
        // Runs on every start, so each return to the foreground builds a new list and adapter and
        // loads the gifts again.
        initGiftListContainer()
    }

    private fun initGiftListContainer() {
        tvIp = mRootView!!.findViewById<TextView>(R.id.tv_ipv)
        tvCoinCnt = mRootView!!.findViewById<TextView>(R.id.tv_coincnt)
        tvBrowe = mRootView!!.findViewById<TextView>(R.id.tv_browse)
        imgSendGift = mRootView!!.findViewById<TextView>(R.id.img_send_gift)
        val mGridView: RecyclerView =
            mRootView!!.findViewById<View>(R.id.live_gift_recycly) as RecyclerView
        liveGiftData = mutableListOf()
        mGridAdapter = LiveGiftAdapter(context,liveGiftData)
        mGridAdapter!!.setOnItemClickListener(this)
        //设置布局管理器
        mGridView.layoutManager = GridLayoutManager(context, 4)
        //添加Item间距
        mGridView.addItemDecoration(SpaceItemDecoration(0))
        //设置adapter
        mGridView.adapter = mGridAdapter
        //点击跳转福利任务详情
        tvBrowe?.setOnClickListener {
            // The event is posted on every tap, whether or not a link is stored.
            LiveEventCenter.getDefault().post(
                InteractiveEvent(
                    5055,
                    1
                )
            )
            if(!TextUtils.isEmpty(jumpCoinTaskPopLink)){
                val uri = Uri.parse(jumpCoinTaskPopLink)
                Nav.from(context).to(uri)
            }
        }
        //点击送出礼物条件显示
        imgSendGift?.setOnClickListener {
            // For example, right after a fetch whose first gift has status 2, clickSelect is still
            // false, so nothing is sent until that gift is tapped in the grid.
            if(giftStatus == 2 && clickSelect == true){
                AliThreadPool.runNow(Runnable { sendGiftData()})
            }
        }

        AliThreadPool.runNow(Runnable { fetchListData() })
    }

    /**
     * Makes a blocking call and must stay off the main thread; both callers run it through
     * AliThreadPool.
     */
    fun fetchListData(){
        val apiRequest = MtopApi()
        val sellerId = LiveDataManager.getInstance().streamerUserId
        apiRequest.API_NAME ="mtop.1688.wireless.live.audience.gift.list"
        apiRequest.NEED_ECODE = true
        apiRequest.NEED_SESSION = true
        apiRequest.put("sellerId",sellerId)
        val netRequest = NetRequest(apiRequest,GiftDataResponse::class.java)
        netRequest.setMethodPost(true)
        val result =
            ServiceManager.get(NetService::class.java)
                .syncConnect(netRequest) as NetResult
        // On a failed request nothing changes, and the grid keeps its previous contents.
        if(result.isSuccess && result.isApiSuccess){
            val giftListResponse = result.data as GiftDataResponse
            val giftList = giftListResponse.data.result
            Handler_.getInstance().post {
                // The adapter holds this same list instance, so it is cleared and refilled here on
                // the UI thread, in the same pass that notifies the adapter.
                liveGiftData?.clear()
                liveGiftData?.addAll(giftList)
                var map: java.util.HashMap<String,String> = java.util.HashMap<String,String>()
                val userId = LoginStorage.getInstance().userId
                map["userId"] = userId
                DataTrack.getInstance().viewExpose("", "gift_show", 0, map)
                clickSelect = false
                // An empty result selects nothing.
                if((liveGiftData?.size ?: 0) >0){
                    // Position -1 fills the labels and fields from the first gift but forces the
                    // disabled button look and leaves no item marked.
                    setSeleceItemData(-1,liveGiftData!!.get(0))
                }
                mGridAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends the gift whose code is in sendGiftCode and blocks on the response, so it runs on a
     * pool thread.
     */
    fun sendGiftData(){
        val apiRequest = MtopApi()
        val sellerId = LiveDataManager.getInstance().streamerUserId
        apiRequest.API_NAME ="mtop.1688.wireless.live.audience.gift.send"
        apiRequest.NEED_ECODE = true
        apiRequest.NEED_SESSION = true
        apiRequest.put("sellerId",sellerId)
        apiRequest.put("giftCode",sendGiftCode)
        val netRequest = NetRequest(apiRequest,GifSendResponse::class.java)
        netRequest.setMethodPost(true)
        val result =
            ServiceManager.get(NetService::class.java)
                .syncConnect(netRequest) as NetResult
        if(result.isSuccess && result.isApiSuccess){
            val data = result.data as GifSendResponse
            val giftData :GiftSendData? = data.data
            val giftResoureUrl  = giftData?.giftResourceUrl

            val giftMsg = GiftContentMessage()
            giftMsg.setSelf(true)
            giftMsg.setGiftPrority(-666)
            // The response fields are read null-safely, so a missing data object still posts a
            // message, with null feed id, resource URL and name.
            giftMsg.setFeedId(giftData?.feedId)
            giftMsg.setGiftResourceUrl(giftResoureUrl )
            giftMsg.setGiftName(giftData?.giftName)
            LiveEventCenter.getDefault().post(InteractiveEvent(5055,giftMsg))
            // The fetch after a send refreshes counts and statuses, and resets the selection to
            // the first gift with sending disabled.
            AliThreadPool.runNow((Runnable{ fetchListData()}))
        }else result?.errDescription?.let { ToastUtil.showToast(it) }
    }

    fun show(offerCount: Int?, manager: FragmentManager) {
        try {
            // A destroyed manager returns before the show and before any tracking.
            if (manager.isDestroyed) {
                return
            }
            // Removes any earlier add of this fragment before showing it again. Failures are
            // printed and nothing is reported.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            // If removal or showing throws, the trace is printed and the method returns before the
            // tracking calls.
            super.show(manager)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        //埋点
        LiveCoreBusiness.openOfferListMessage()
        // Tracking runs only when the sheet was shown.
        RealTimeReportHelper.reportStandardEvent(
            "click_event",
            "pop_up_offer_list", null
        )
    }

    override fun onDestroyView() {
        // The child search popup is removed only if one exists, and the root is then dropped so no
        // later call reaches the old views.
        val transaction = childFragmentManager.beginTransaction()
        if (searchInputPopWindow != null) {
            transaction.remove(searchInputPopWindow!!).commitAllowingStateLoss()
        }
        searchInputPopWindow = null
        mRootView = null
        LiveEventCenter.getDefault().unregister(this)
        super.onDestroyView()
    }


    /**
     * Events are observed but none is handled.
     */
    override fun onEvent(event: InteractiveEvent<*>?) {

    }

    override fun onItemClick(positoin: Int, giftData: LiveGiftData) {
        // A tap on an empty list is ignored.
        if(liveGiftData != null &&  liveGiftData!!.size > 0){
            // Clears every selected flag and redraws only those rows before marking the new one.
            liveGiftData?.forEachIndexed { index, giftBean ->
                if(giftBean.isSelect == true){
                    giftBean.setSelect(false)
                    mGridAdapter?.notifyItemChanged(index)
                }
            }
            setSeleceItemData(positoin,giftData)
            mGridAdapter?.notifyItemChanged(positoin)
        }
    }

    /**
     * Records the code and status from giftData; position -1 means an automatic selection, and any
     * other value must be a valid index into the list.
     */
    fun setSeleceItemData(positoin: Int?, giftData: LiveGiftData?) {
        sendGiftCode = giftData?.giftCode
        giftStatus = giftData?.status
        if (giftData != null) {
            // For example, an ipvQuota of 3 is shown as "3次".
            tvIp?.setText(giftData!!.ipvQuota.toString() + "次")
        }
        if (giftData != null) {
            tvCoinCnt?.setText(giftData!!.coinCnt.toString())
        }
        if ( giftData?.coinTaskPopLink != null) {
            jumpCoinTaskPopLink = giftData!!.coinTaskPopLink
        }

        // Status 3 shows the same text as 2 but with the disabled background, and null or any
        // other status leaves the button as it was.
        when (giftData?.status) {
            1 -> {
                imgSendGift?.setText("已送出")
                imgSendGift?.setBackgroundResource(R.drawable.live_send_gift_unable_btn_bg)
            }
            2 -> {
                imgSendGift?.setText("去送出")
                imgSendGift?.setBackgroundResource(R.drawable.live_send_gift_btn_bg)
            }
            3 -> {
                imgSendGift?.setText("去送出")
                imgSendGift?.setBackgroundResource(R.drawable.live_send_gift_unable_btn_bg)
            }
            else -> {
            }
        }

        // This branch runs after the status branch, so for -1 it overrides whatever that branch
        // set.
        if (positoin == -1) {
            clickSelect = false
            imgSendGift?.setText("去送出")
            imgSendGift?.setBackgroundResource(R.drawable.live_send_gift_unable_btn_bg)
        } else {
            var map: java.util.HashMap<String,String> = java.util.HashMap<String,String>()
            val userId = LoginStorage.getInstance().userId
            map["userId"] = userId
            DataTrack.getInstance().viewClick("", "gift_click", map)
            clickSelect = true
            if(liveGiftData != null &&  liveGiftData!!.size > 0){
                // The flag is set on the list element at the position, not on the giftData
                // argument.
                liveGiftData?.get(positoin!!)?.setSelect(true)
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // The same event code carries "show" here and "hide" in onPause, so observers see each
        // time the sheet gains or loses the foreground.
        LiveEventCenter.getDefault().post(
            InteractiveEvent(5057, "show")
        )
    }

    override fun onPause() {
        super.onPause()
        LiveEventCenter.getDefault().post(
            InteractiveEvent(5057, "hide")
        )
    }
}
