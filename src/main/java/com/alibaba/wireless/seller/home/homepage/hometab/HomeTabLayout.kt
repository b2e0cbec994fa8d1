/*
 * A tab layout that draws no dividers and gives every new tab a HomeTabView as its custom view.
 * Each constructor calls init so the divider flag is cleared however the view is inflated. newTab
 * then replaces the default tab view with the custom one.
 */
package com.alibaba.wireless.seller.home.homepage.hometab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayoutV2
import com.alibaba.wireless.dpl.component.tab.biz.TabV2

class HomeTabLayout : DPLTabLayoutV2 {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        mTabHasDivider = false
    }

    override fun newTab(tabTitle: String?): TabV2 {
        val tab = super.newTab(tabTitle)

        // The custom view is centered and sized to its content. Its tag is set to the title, and
        // the tab's own text is set too, so HomeTabView.update can compare against it.
        HomeTabView(context, tabTitle).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            tag = tabTitle
            tab.customView = this
        }
        tab.text = tabTitle

        return tab
    }
}
