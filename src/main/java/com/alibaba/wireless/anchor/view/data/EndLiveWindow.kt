/*
 * Shows a centred confirmation window for ending a live broadcast, which the back key cannot
 * cancel. showEndView attaches handlers to the three buttons and shows the window. The stop button
 * asks FcSdk.endLiveFeed to end the feed and hands the caller a report URL through
 * IEndViewWindowCallback.onFinish without waiting for the result. The result listener shows a
 * success, server-message or failure toast and posts InteractiveEvent 40001 on LiveEventCenter in
 * every branch.
 */
package com.alibaba.wireless.anchor.view.data

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alibaba.wireless.anchor.sdk.FcSdk
import com.alibaba.wireless.anchor.util.LiveUtil
import com.alibaba.wireless.livecore.event.InteractiveEvent
import com.alibaba.wireless.livecore.event.LiveEventCenter
import com.alibaba.wireless.livecore.util.AndroidUtils
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager
import com.alibaba.wireless.livecore.view.popwindow.BaseMVVMWindow
import com.alibaba.wireless.mvvm.IDomainModel
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.ToastUtil

class EndLiveWindow(val mContext: Context, private val mCallback: IEndViewWindowCallback) : BaseMVVMWindow(mContext) {
    private var mRoot: View? = null
    private var mStopLive: TextView? = null
    private var mContinueLive: TextView? = null
    private var mCancelView: View? = null

    /**
     * Converts the 295 by 248 dp size to pixels and writes the attributes back. The constructor
     * throws if window is null.
     */
    init {
        val attributes = window!!.attributes
        attributes.gravity = Gravity.CENTER
        attributes.width = AndroidUtils.dipToPixel(WINDOW_WIDTH)
        attributes.height = AndroidUtils.dipToPixel(WINDOW_HEIGHT)
        isCancelable = false
        window!!.attributes = attributes
    }

    /**
     * Inflates window_end_live through the MVVM binding and keeps references to the three buttons.
     * A missing id, or a view that is not a TextView, leaves that field null.
     */
    override fun onCreateContentView(): View {
        mRoot = executeBinding(R.layout.window_end_live)
        if (mRoot != null) {
            mStopLive = mRoot!!.findViewById<View>(R.id.stop_live) as? TextView
            mContinueLive = mRoot!!.findViewById<View>(R.id.continue_live) as? TextView
            mCancelView = mRoot!!.findViewById<View>(R.id.cancel)
        }
        // Throws NullPointerException if the binding returned no view.
        return mRoot!!
    }

    /**
     * Supplies a new LiveEndData on each call as the window's model.
     */
    override fun getDomainModel(): IDomainModel? {
        return LiveEndData()
    }

    /**
     * Listeners are attached only to buttons that were already found; any that are still null get
     * none. The stop handler never calls dismiss, so closing the window is left to the callback.
     */
    fun showEndView(feedId: String?) {
        mStopLive?.setOnClickListener {
            endLive(feedId)
            // Appends the id as a query parameter: feedId "123" gives base + "&feedId=123", and a
            // null id becomes the text "null".
            val reportUrl = LiveUtil.getEndLiveReportUrl() + "&feedId=" + feedId
            mCallback.onFinish(reportUrl)
        }

        mContinueLive?.setOnClickListener { dismiss() }

        mCancelView?.setOnClickListener { dismiss() }

        show()
    }

    /**
     * Logs track action 6003, then asks FcSdk to end the feed; the response is handled by the
     * listener below.
     */
    private fun endLive(liveId: String?) {
        LiveAnchorLogManager.getInstance().activeTrackAction("6003", "endLive")
        FcSdk.endLiveFeed(liveId, object : NetDataListener {
            override fun onDataArrive(netResult: NetResult?) {

                if (netResult == null || netResult.data == null || TextUtils.isEmpty(netResult.errDescription)) {
                    ToastUtil.showToast("结束直播失败")
                    LiveEventCenter.getDefault().post(InteractiveEvent<Any>(40001, null))
                    return
                }

                // On success the MTOP payload is read as a map. A non-empty errorMsg entry is
                // shown in place of the success toast, so {"errorMsg": "x"} shows "x".
                if (netResult.isSuccess) {
                    val `object` = netResult.data as? MtopResponseData
                    val data = `object`?.data
                    val errorMsg = (data as HashMap<*, *>?)?.get("errorMsg") as? String
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtil.showToast(errorMsg)
                    } else {
                        ToastUtil.showToast("结束直播成功")
                    }
                    LiveEventCenter.getDefault().post(InteractiveEvent<Any>(40001, null))
                } else {
                    ToastUtil.showToast("结束直播失败")
                    LiveEventCenter.getDefault().post(InteractiveEvent<Any>(40001, null))
                }
            }

            override fun onProgress(path: String?, progress: Int, total: Int) {

            }
        })
    }

    companion object {
        /**
         * 直播后上报地址
         */
        const val LIVE_REPORT_URL = "https://sale.example/sale/media/live/report.html?wh_pha=true"
        /**
         * Window size in dp, converted to pixels with AndroidUtils.dipToPixel in init.
         */
        private val WINDOW_WIDTH = 295f
        private val WINDOW_HEIGHT = 248f
    }
}
