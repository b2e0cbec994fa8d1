/*
 * Tab page fragment for the pop-up list. On pull-to-refresh it sets requestType to "refresh"
 * before the base refresh runs, then calls mOnPullFreshListener. The listener is cleared in
 * onDestroyView, so a destroyed page stops calling back.
 */
package com.alibaba.wireless.livecore.component.bottom.tab

import android.view.View
import android.view.ViewGroup

import com.alibaba.wireless.cybertron.bundle.CybertronFragment

class LiveBottomPopTabContent : CybertronFragment() {
    var mOnPullFreshListener: OnPullFreshListener? = null

    override fun pullToRefresh() {
        mInstance.options["requestType"] = "refresh"
        super.pullToRefresh()
        if (mOnPullFreshListener != null) {
            mOnPullFreshListener!!.onFresh()
        }
    }

    override fun onDestroyView() {
        if (view is ViewGroup) {
            (view as ViewGroup).removeAllViews()
        }
        mOnPullFreshListener = null
        super.onDestroyView()
    }

    fun interface OnPullFreshListener {
        fun onFresh()
    }
}
