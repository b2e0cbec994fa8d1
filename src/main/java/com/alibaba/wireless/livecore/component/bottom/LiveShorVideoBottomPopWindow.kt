/*
 * A short-video version of the bottom offer-list dialog that passes an offerId, given through its
 * constructor, to LiveShortVideoBottomPopContent. The view is built in onCreateView, which also
 * registers for live events, and the content fragment goes into the list container in onStart.
 * Search events open a position input that is checked against the count given to show() and lead
 * to the SKU panel, and a coupon event dismisses the dialog. onDestroyView removes the child
 * fragments, clears all fields and unregisters.
 */
package com.alibaba.wireless.livecore.component.bottom

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.livecore.common.UTCoreTypes
import com.alibaba.wireless.livecore.core.LiveCoreBusiness
import com.alibaba.wireless.livecore.event.InteractiveEvent
import com.alibaba.wireless.livecore.event.LiveEventCenter
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData
import com.alibaba.wireless.livecore.mtop.realtimereport.RealTimeReportHelper
import com.alibaba.wireless.livecore.view.popwindow.BaseDialogFragment
import com.alibaba.wireless.livecore.view.popwindow.SearchInputPopWindow
import com.alibaba.wireless.livecore.view.radiuslayout.RCLinearLayout
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.sku.SearchOfferIndexListener
import com.alibaba.wireless.sku.SkuAddCartListener
import com.alibaba.wireless.sku.SkuService
import com.alibaba.wireless.ut.UTLog
import com.alibaba.wireless.util.DisplayUtil
import com.alibaba.wireless.util.ToastUtil
import com.taobao.taolive.sdk.core.TBLiveVideoEngine
import java.util.HashMap

class LiveShorVideoBottomPopWindow : BaseDialogFragment, LiveEventCenter.IEventObserver {
    /**
     * Upper bound for typed positions, set by show(); null means only the positive check applies.
     */
    private var mOfferCount: Int? = null

    private var mRootView: View? = null
    private var mChildContent: LiveShortVideoBottomPopContent? = null
    private var searchInputPopWindow: SearchInputPopWindow? = null
    /**
     * Set only by the second constructor and read in onCreateView, and it is kept in this field
     * rather than in the arguments bundle.
     */
    private var offerId = ""

    /**
     * No-argument constructor, the form the fragment framework uses when it recreates a fragment.
     */
    constructor(): super(){

    }

    constructor(offerId:String) : this() {
        this.offerId = offerId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = LayoutInflater.from(context).inflate(R.layout.live_bottom_pop_layout, null)
        (mRootView as RCLinearLayout?)?.apply {
            setTopLeftRadius(DisplayUtil.dipToPixel(12f))
            setTopRightRadius(DisplayUtil.dipToPixel(12f))
        }
        // offerId is read here, so it must be set before the view is created; a new content
        // fragment and search popup are made for each view.
        mChildContent = LiveShortVideoBottomPopContent.newInstance(offerId)
        searchInputPopWindow = SearchInputPopWindow()
        // Paired with the unregister call in onDestroyView.
        LiveEventCenter.getDefault().register(this)
        return mRootView
    }

    override fun onStart() {
        // Zero alpha is set before super.onStart(), so the base class already has it when its own
        // onStart runs.
        mBackgroundAlpha = 0f
        super.onStart()
        initOfferListContainer()
    }

    private fun initOfferListContainer() {
        // Replacing by container and tag keeps repeated onStart calls from adding duplicate
        // content, and commitAllowingStateLoss does not throw after the state is saved.
        mChildContent?.let {
            childFragmentManager
                    .beginTransaction()
                    .replace(R.id.live_bottom_pop_offer_list_container, it, "LiveBottomPopFragment")
                    .commitAllowingStateLoss()
        }
    }

    override fun onEvent(event: InteractiveEvent<*>?) {
        if (event?.type == 5046) {
            // The listener is reinstalled on every search event, and mOfferCount is read at input
            // time.
            searchInputPopWindow?.setOnActionListener(object : SearchInputPopWindow.OnActionListener {
                override fun onAction(content: String) {
                    // Length is checked before emptiness and parsing. With mOfferCount 5, "5"
                    // opens SKU 5, while "6", "0" and "x" show the invalid toast. No text over 8
                    // characters reaches toIntOrNull, so a digit string can't exceed Int.
                    if (content.length>8) {
                        ToastUtil.showToast("没有找到相关商品")
                        return
                    }
                    if (TextUtils.isEmpty(content)){
                        ToastUtil.showToast("请输入商品序号")
                        return
                    }
                    val index = content.toIntOrNull()
                    // 如果下标大于 offerCount，不能搜索
                    if (index != null && index > 0 && (mOfferCount == null || index <= mOfferCount!!)) {
                        showSku(index)
                    } else {
                        ToastUtil.showToast("商品序号无效")
                    }
                }
            })
            searchInputPopWindow?.show(childFragmentManager)
        } else if (event?.type == 5047) {
            // The dialog closes only when the payload is a JSONObject whose eventName equals the
            // coupon event.
            if (event.data is JSONObject) {
                val eventName = (event.data as JSONObject).getString("eventName")
                if (TextUtils.equals(eventName, "live_global_event_get_coupon")) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun show(offerCount: Int?, manager: FragmentManager) {
        // Stored before the isDestroyed check, so a destroyed manager still updates the count.
        mOfferCount = offerCount
        if (manager.isDestroyed) {
            return
        }
        try {
            // 如果之前有旧的 fragment，先移除
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.show(manager)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Runs only when show() did not throw, because the catch block returns first.
        LiveCoreBusiness.openOfferListMessage()

        RealTimeReportHelper.reportStandardEvent("click_event",
                "pop_up_offer_list", null)
    }

    override fun onDestroyView() {
        // The content and the search popup are removed through a single child transaction.
        var beginTransaction = childFragmentManager.beginTransaction()
        mChildContent?.let {
            beginTransaction = beginTransaction.remove(it)
        }
        searchInputPopWindow?.let {
            beginTransaction.remove(it).commitAllowingStateLoss()
        }
        mChildContent = null
        searchInputPopWindow = null
        mRootView = null
        // The count is reset so that a stale bound does not carry over to a later show().
        mOfferCount = null
        LiveEventCenter.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun showSku(index: Int) {
        ServiceManager.get(SkuService::class.java)?.showLiveSku(
                context, "", "", "order",
                (TBLiveVideoEngine.getInstance().liveDataModel.mVideoInfo as AliLiveDetailData.LiveDetailData).feedModel.feedId,
                index, object : SkuAddCartListener {},
                object : SearchOfferIndexListener {}
        ) { }
        // The click is logged with action open_shopcart plus the shared UT arguments.
        val map = HashMap<String, String>()
        map["action"] = "open_shopcart"
        map.putAll(UTCoreTypes.getUtArgs())
        UTLog.pageButtonClickExt("Live_liveroom_search", map)
    }
}
