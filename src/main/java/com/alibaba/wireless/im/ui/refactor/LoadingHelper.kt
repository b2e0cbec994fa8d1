/*
 * Shows and hides one loading view, found by id under the first non-null parent passed to
 * showLoadingView and cached afterwards. Both changes are posted to that view. hideLoadingView
 * does nothing until a view has been found.
 */
package com.alibaba.wireless.im.ui.refactor

import android.view.View
import android.widget.FrameLayout
import com.alibaba.wireless.seller.R

/**
 * common loadingView
 */
class LoadingHelper {

    private var mLoadingView: FrameLayout? = null

    /**
     * show loading view
     */
    fun showLoadingView(parent: View?) {
        if (parent == null) {
            return
        }
        if (mLoadingView == null) {
            mLoadingView = parent.findViewById<View>(R.id.loading_view) as? FrameLayout
        }
        mLoadingView?.post {
            mLoadingView?.visibility = View.VISIBLE
        }

    }

    /**
     * hide loading view
     */
    fun hideLoadingView() {
        mLoadingView?.post {
            if (mLoadingView?.visibility == View.VISIBLE) {
                mLoadingView?.visibility = View.GONE
            }
        }

    }
}
