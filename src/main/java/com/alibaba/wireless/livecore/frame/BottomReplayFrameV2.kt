/*
 * Bottom bar for replay live rooms. onCreateView inflates the layout, pins it to the parent's
 * bottom, wires the product button and count, and registers three views with RegistryManager.
 * onDataArrive shows the bar when status is 1. It shows the product button only when the item
 * count from the detail data, or else the new detail data's offer count, is above zero.
 * Interactive events and clicks open or dismiss the offer list pop window, one event opens a
 * report menu, and onDestroy dismisses the list.
 */
package com.alibaba.wireless.livecore.frame

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alibaba.wireless.livecore.RegistryManager
import com.alibaba.wireless.livecore.common.UTCoreTypes
import com.alibaba.wireless.livecore.component.bottom.LiveBottomPopWindow
import com.alibaba.wireless.livecore.core.LiveDataManager
import com.alibaba.wireless.livecore.event.InteractiveEvent
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData
import com.alibaba.wireless.livecore.util.handler.LiveReportHandler
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.ut.UTLog
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.widget.pop.PopItem
import com.alibaba.wireless.widget.pop.PopManager

/**
 * mContext, mProductNum and isReplay are inherited from BaseBottomFrame, and the frame is its own
 * click listener.
 */
class BottomReplayFrameV2(context: Context?, landscape: Boolean) : BaseBottomFrame(context, landscape), View.OnClickListener {

    private var root: FrameLayout? = null
    private var productLayout: View? = null
    private var mVideoProcessBar: ViewGroup? = null
    /**
     * Created in onCreateView, and until then show and hide find it null and do nothing.
     */
    private var liveBottomPopWindow: LiveBottomPopWindow? = null

    init {
        isReplay = true
    }

    /**
     * Takes no messages, since acceptMessage returns false for every type.
     */
    override fun handleMessage(msgType: Int, msg: Any) {}

    override fun acceptMessage(msgType: Int): Boolean = false

    override fun onEvent(event: InteractiveEvent<*>) {
        // Base handling runs first. Then two event types close the offer list, two open it, one
        // opens the more menu, and others are ignored.
        super.onEvent(event)
        when (event.type) {
            5018 -> hideOfferList()
            5015 -> showOfferList()
            5038 -> showMoreMenu()
            5050 -> hideOfferList()
            5027 -> showOfferList()
            else -> {}
        }
    }


    override fun onCreateView(parent: ViewGroup) {
        super.onCreateView(parent)
        // The layout is inflated without a parent, so it is added by hand and given RelativeLayout
        // params afterwards.
        root = LayoutInflater.from(mContext).inflate(R.layout.live_frame_bottom_replay_v2, null) as FrameLayout
        parent.addView(root)
        // The rule pins the bar to the bottom of a RelativeLayout parent.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        root?.layoutParams = params
        productLayout = root?.findViewById(R.id.all_product_button_layout)
        productLayout?.setOnClickListener(this)
        mProductNum = root?.findViewById<View>(R.id.all_product_num_text) as TextView
        mProductNum?.setOnClickListener(this)
        mVideoProcessBar = root?.findViewById<View>(R.id.taolive_video_bar) as ViewGroup
        liveBottomPopWindow = LiveBottomPopWindow()
        // Registers the count text, progress bar and product button under fixed string keys.
        RegistryManager.getInstance().register("200001", mProductNum)
        RegistryManager.getInstance().register("200003", mVideoProcessBar)
        RegistryManager.getInstance().register("100001", productLayout)
    }

    private fun showMoreMenu() {
        val items: MutableList<PopItem> = ArrayList()
        // The single menu item calls LiveReportHandler.report() when tapped, and the menu shows
        // only when mContext is an Activity.
        items.add(PopItem.Builder().
                    setId(4567).setName("举报")
                    .setIconDrawable(mContext.resources.getDrawable(R.drawable.live_report_large))
                    .setOnClickListener(PopItem.OnClickListener<PopItem> {
                        popItem, position -> LiveReportHandler.report()
                    })
                    .build())
        if (mContext is Activity) PopManager((mContext as Activity), items).showPopMenu(null)
    }

    override fun onDataArrive(status: Int) {
        if (status == 1) {
            root?.visibility = View.VISIBLE
            // For example, curItemNum 0 and offerCount 5 give 5, so the button shows, while
            // curItemNum 3 keeps 3 whatever offerCount is.
            var productNumber = 0
            val data: AliLiveDetailData? = LiveDataManager.getInstance()?.liveDetailData
            if (data?.liveVideoDO != null) {
                productNumber = data.liveVideoDO?.curItemNum!!
            }
            val newData: AliLiveNewDetailData? = LiveDataManager.getInstance().liveNewDetailData
            if (newData?.contextInfo != null) {
                if (productNumber == 0) productNumber = newData.contextInfo?.offerCount!!
            }
            if (productNumber > 0) {
                productLayout?.visibility = View.VISIBLE
                // The count text is set in a post to Handler_ rather than inside this call.
                Handler_.getInstance().post { updateProductNumber(productNumber) }
            } else {
                productLayout?.visibility = View.GONE
            }
        } else {
            // Any status other than 1 hides the whole bar.
            root?.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        // Both the button layout and the count text open the list and log the same click event.
        if (v.id == R.id.all_product_button_layout || v.id == R.id.all_product_num_text) {
            showOfferList()
            UTLog.pageButtonClickExt("Live_LiveRoomOfferListBtnClick", UTCoreTypes.getUtArgs())
        }
    }

    private fun showOfferList() {
        // Only a FragmentActivity can host the pop window, since show needs its
        // supportFragmentManager.
        if (liveBottomPopWindow != null && mContext is FragmentActivity) {
            val fragmentActivity = mContext as FragmentActivity
            if (liveBottomPopWindow != null) {
                liveBottomPopWindow!!.show(null, fragmentActivity.supportFragmentManager)
            }
        }
    }

    private fun hideOfferList() {
        if (mContext is FragmentActivity) {
            val fragmentActivity = mContext as FragmentActivity
            // Dismisses only while the activity is alive and the window is added and not hidden,
            // so repeated hides do nothing.
            if (liveBottomPopWindow != null && !fragmentActivity.isDestroyed && !fragmentActivity.isFinishing && liveBottomPopWindow?.isAdded!! &&
                !liveBottomPopWindow?.isHidden!!
            ) {
                liveBottomPopWindow?.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open offer list after the base teardown.
        hideOfferList()
    }
}
