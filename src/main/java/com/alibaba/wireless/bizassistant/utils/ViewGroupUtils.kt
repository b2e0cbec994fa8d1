/*
 * Positions a hint view beside an anchor inside the anchor's own parent. The anchor's screen
 * quadrant decides the placement: the hint aligns to the same horizontal side with a 10 dp margin,
 * and its top or bottom is level with the anchor's top or bottom. Only FrameLayout and
 * RelativeLayout parents get layout params; for any other parent the hint is not added. An
 * optional mask view is moved to the top of the parent and hidden.
 */
package com.alibaba.wireless.bizassistant.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.alibaba.wireless.util.DisplayUtil

fun ViewGroup.attachHintRelateTo(anchor: View?, hint: View?, hintMaskView: View?) {
    anchor ?: return
    val parentView = anchor.parent as? ViewGroup
    var layoutParams: ViewGroup.LayoutParams? = null
    // Removing then re-adding makes the mask the last child, drawn above its siblings. INVISIBLE
    // keeps its layout space but draws nothing.
    hintMaskView?.run {
        parentView?.removeView(this)
        parentView?.addView(this)
        this.visibility = View.INVISIBLE
    }
    // x and y include translation, so an anchor placed by translation, such as one docked by
    // AnimUtils, is judged by where it appears.
    val xPosition = anchor.x.toInt()
    val yPosition = anchor.y.toInt()
    val isRightSide = xPosition > DisplayUtil.getScreenWidth() / 2
    val isTopSide = yPosition < DisplayUtil.getScreenHeight() / 2
    val margin = DisplayUtil.dipToPixel(10f)
    when (parentView) {
        is FrameLayout -> {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (isTopSide) {
                layoutParams.gravity = Gravity.TOP
                layoutParams.topMargin = yPosition
            } else {
                layoutParams.gravity = Gravity.BOTTOM
                // This margin lines the hint's bottom up with the anchor's bottom: parent 1800, y
                // 1200 and anchor height 186 give 414.
                layoutParams.bottomMargin = parentView.height - yPosition - anchor.height
            }
            if (isRightSide) {
                // OR combines the vertical and horizontal gravities into one value.
                layoutParams.gravity = layoutParams.gravity or Gravity.RIGHT
                layoutParams.rightMargin = margin
            } else {
                layoutParams.gravity = layoutParams.gravity or Gravity.LEFT
                layoutParams.leftMargin = margin
            }
            Unit
        }

        is RelativeLayout -> {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (isRightSide) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.rightMargin = margin
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.leftMargin = margin
            }
            if (isTopSide) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams.topMargin = yPosition
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layoutParams.bottomMargin = parentView.height - yPosition - anchor.height
            }
            Unit
        }

        else -> {}
    }
    // Removing first lets repeated calls reposition the hint instead of adding it a second time.
    layoutParams?.run {
        parentView?.removeView(hint)
        parentView?.addView(hint, this)
    }
}
