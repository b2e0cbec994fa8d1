package com.alibaba.wireless.seller.home.homepage.component.base

import android.view.View
import android.view.ViewGroup

/**
 * The content area under a home page's top bar.
 */
abstract class BaseSellerContentContainer {

    abstract var mContainer: View?

    /**
     * Moves the content area down by the status bar height, as the top bar's title moves.
     */
    fun updateLayoutWithStatusBarHeight(statusBarHeight: Int) {
        (mContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin += statusBarHeight
        }
        mContainer?.requestLayout()
    }
}
