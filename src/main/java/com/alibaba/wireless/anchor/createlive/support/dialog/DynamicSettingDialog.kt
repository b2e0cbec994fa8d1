/*
 * Shows a bottom-anchored dialog with a transparent background that lays out DynamicSettingBean
 * entries in a four-column grid and reacts to taps on them. Callers create it, pass data through
 * setData and show it with an activity. The grid, adapter and exposure event are built in onStart,
 * so data set before showing is picked up there, while data set after the adapter exists goes to
 * it directly. A tap on an entry with a url opens that url in a bottom popup and logs a click, and
 * the dialog dismisses itself after every tap.
 */
package com.alibaba.wireless.anchor.createlive.support.dialog

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.taobao.windvane.util.TaoLog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.wireless.anchor.createlive.support.DynamicSettingAdapter
import com.alibaba.wireless.anchor.createlive.support.bean.DynamicSettingBean
import com.alibaba.wireless.anchor.util.AnchorAnalytics
import com.alibaba.wireless.cybertron.dialog.CTPopupWindow
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.ut.UTLog
import com.alibaba.wireless.util.DisplayUtil

/**
 * Acts as its own item listener, so the adapter built in init reports taps back to
 * onDynamicItemClick.
 */
class DynamicSettingDialog: DialogFragment(), IDynamicItemClickListener {
    companion object {
        /**
         * Fragment tag used by show(activity). The overriding show removes this fragment before
         * adding it again under this tag.
         */
        private const val DYNAMIC_SETTING_TAG = "dynamic_setting"
        private const val SPAN_COUNT = 4

        @JvmStatic
        fun create() = DynamicSettingDialog()
    }

    private var mRootView: View? = null
    private var mActivity: FragmentActivity? = null
    private var mRecycler: RecyclerView? = null
    private var mDynamicAdapter: DynamicSettingAdapter? = null
    /**
     * Pixel offsets computed once at construction. Every grid cell gets them as top and left
     * spacing through itemDecoration.
     */
    private val mItemTopMargin = DisplayUtil.dipToPixel(22.0f)
    private val mItemLeftMargin = DisplayUtil.dipToPixel(30.0f)
    private var mDataList: List<DynamicSettingBean> = ArrayList()

    /**
     * Kept as one instance so that init can remove it before adding it again.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = mItemTopMargin
            outRect.left = mItemLeftMargin
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the style before the dialog is created, which is why it is set in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.fragment_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_dynamic_setting, container, false)
        mRootView = rootView
        return rootView
    }

    fun show(activity: FragmentActivity?) {
        this.mActivity = activity
        this.mActivity?.supportFragmentManager?.let {
            show(it, DYNAMIC_SETTING_TAG)
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        setCancelable(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full screen width and a fixed height of 466dp. Together with bottom gravity, this pins
        // the dialog to the bottom edge.
        dialog?.window?.setLayout(DisplayUtil.getScreenWidth(), DisplayUtil.dipToPixel(466f))
        window?.setGravity(Gravity.BOTTOM)

        // Runs on every onStart, not only once, so each step in init must survive repeated calls.
        init()
    }

    fun setData(dataList: List<DynamicSettingBean>?) {
        dataList?.let {
            // Only the first non-empty list is accepted, and later calls are ignored once
            // mDataList has entries. A null argument does nothing. Before onStart the adapter is
            // still null, so the list is only stored and is applied later in init.
            if (mDataList.isNullOrEmpty()) {
                mDataList = it
                mDynamicAdapter?.setData(it)
            }
        }
    }

    fun getData(): List<DynamicSettingBean> {
        return mDataList
    }

    fun setActivity(activity: FragmentActivity) {
        mActivity = activity
    }

    private fun init() {
        // Becomes null if the view under this id is not a RecyclerView. Every later step on
        // mRecycler is then skipped through the safe calls.
        mRecycler = mRootView?.findViewById<View>(R.id.setting_recycler) as? RecyclerView
        mRecycler?.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        // Removing the decoration first keeps exactly one copy after repeated onStart calls, so
        // the offsets do not stack.
        mRecycler?.removeItemDecoration(itemDecoration)
        mRecycler?.addItemDecoration(itemDecoration)
        mDynamicAdapter = DynamicSettingAdapter(this)
        // Hands the adapter a new mutable copy, not the list stored in mDataList.
        mDynamicAdapter?.setData(mDataList.toMutableList())
        mRecycler?.adapter = mDynamicAdapter

        exposeTrack()
    }

    /**
     * 曝光
     */
    private fun exposeTrack() {
        // Only the first entry's expo data is reported. With no entries, no event is sent, and a
        // missing trackInfo sends an empty string.
        if (mDataList.isEmpty()) return

        val expoData = mDataList[0].trackInfo?.expoData ?: ""
        val args = HashMap<String, String>()
        args["expo_data"] = expoData

        UTLog.viewExpose("Anchor_Setting_Dialog", args)
    }

    override fun onDynamicItemClick(bean: DynamicSettingBean) {
        // Entries without a url open nothing and log nothing, but they still close the dialog
        // below.
        if (!TextUtils.isEmpty(bean.url)) {
            CTPopupWindow.newInstance(activity, bean.url)
                .layout(CTPopupWindow.Orientation.fromBottom, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                .startShow()
            dismissAllowingStateLoss()

            // 打点
            val args = bean.trackInfo?.uiTrackInfo?.workBenchClick?.args
            // The click args may be null when any part of the tracking chain is missing.
            AnchorAnalytics.pageButtonClick("Workbench_tool_click", args)
        }
        // Reached for every tap, so the dialog closes whether or not a popup was opened.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the activity reference stored by show or setActivity.
        mActivity = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this fragment from the manager before showing it again. Any exception from
            // either step is only logged, so the dialog may simply not appear.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            TaoLog.e("DynamicSettingDialog", e.toString())
        }
    }
}
