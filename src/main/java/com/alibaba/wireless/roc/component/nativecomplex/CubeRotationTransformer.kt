/*
 * Turns adjacent ViewPager2 pages around their shared edge like cube faces. The left page pivots
 * on its right edge and the right page on its left edge, with angles from an interpolator capped
 * at 90 degrees. Pages outside [-1, 1] keep whatever rotation they last had.
 */
package com.alibaba.wireless.roc.component.nativecomplex

import android.animation.TimeInterpolator
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.pow

class CubeRotationTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        if (position >= -1f && position <= 0f) {
            //左侧页面以右边为旋转轴
            view.pivotX = view.measuredWidth.toFloat()
            view.pivotY = view.measuredHeight * 0.5f
            //根据position变化获取旋转角度
            view.rotationY = -sInterpolator.getInterpolation(-position)
        } else if (position > 0f && position <= 1f) {
            //右侧页面以左边为旋转轴
            view.pivotX = 0.0f
            view.rotationY = sInterpolator.getInterpolation(position)
        }
    }

    companion object {
        // 最大旋转角度
        private const val MAX_ROTATE_Y = 90f

        /**
         * Below 0.7 the curve is linear with slope 0.343; from 0.7 it is input^4, and both pieces
         * meet at 0.2401. Example: 0.5 gives 15.4°, 0.7 gives 21.6° and 1 gives 90°.
         */
        private val sInterpolator = TimeInterpolator { input ->
            (if (input < 0.7) {
                input * 0.7.pow(3.0).toFloat()
            } else {
                input.toDouble().pow(4.0).toFloat()
            }) * MAX_ROTATE_Y
        }
    }
}
