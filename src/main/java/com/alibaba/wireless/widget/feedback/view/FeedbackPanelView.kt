/*
 * Stacks feedback views vertically in a panel 296 dp wide with a drawable background, and puts
 * thin dividers between entries.
 */
package com.alibaba.wireless.widget.feedback.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.DisplayUtil

class FeedbackPanelView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        background = context.resources.getDrawable(R.drawable.bg_feed_back_panel, context.theme)
        layoutParams = LayoutParams(DisplayUtil.dipToPixel(296f), LayoutParams.WRAP_CONTENT)
    }

    /**
     * A divider 0.5 dp thick, with 12 dp margins at each end, goes before each child except the
     * first and except find-similar views. Adding group, group, then find-similar gives group,
     * divider, group, find-similar.
     */
    fun addChild(child: View) {
        if (childCount != 0) {
            if (child !is FeedbackFindSimilarView) {
                val divider = ImageView(context)
                divider.background = context.getDrawable(R.drawable.divider_feed_back_panel)
                val params = LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(0.5f))
                params.gravity = Gravity.CENTER_HORIZONTAL
                params.marginStart = DisplayUtil.dipToPixel(12f)
                params.marginEnd = DisplayUtil.dipToPixel(12f)
                divider.layoutParams = params
                addView(divider)
            }
        }
        // The child's own layout params are replaced, so each child fills the width and wraps its
        // height.
        child.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(child)
    }
}
