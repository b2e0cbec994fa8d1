/*
 * Gives top bar subclasses one step that moves the title wrapper down and lengthens the background
 * image by the status bar height.
 */
package com.alibaba.wireless.seller.home.homepage.component.base

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.wireless.seller.R

abstract class BaseSellerTopBar {

    abstract var mContainer: View?
    abstract var mPageBgImg: ImageView?
    fun updateLayoutWithStatusBarHeight(statusBarHeight: Int) {
        val titleWrapper = mContainer?.findViewById<View>(R.id.title_wrapper)
        // Push the title bar down by the status bar height
        (titleWrapper?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin += statusBarHeight
        }
        mPageBgImg?.layoutParams?.apply {
            height = mPageBgImg?.layoutParams?.height!! + statusBarHeight
        }
        titleWrapper?.requestLayout()
    }

}
