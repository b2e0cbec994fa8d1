/*
 * Lays ViewPager2 pages out as a stack. Pages at or left of the current one keep full size and
 * fade as they leave. The next two pages to the right shrink, fade and slide left under the
 * current page. Elevation of -|position| keeps the nearest page on top.
 */
package com.alibaba.wireless.roc.component.nativecomplex

import android.view.View

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class CascadeStackTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        //高度修正
        ViewCompat.setElevation(page, -abs(position))
        //缩放因子设置
        val scaleFactor = 1 - SCALE_FACTOR * position
        // Example: position 1 gives scale 0.86 and alpha 0.8; position 2 gives 0.72 and 0.6.
        val alphaFactor = 1 - ALPHA_FACTOR * position
        when {
            position <= 0f -> {
                page.translationX = DEFAULT_TRANSLATION_X
                page.scaleX = DEFAULT_SCALE
                page.scaleY = DEFAULT_SCALE
                // Alpha falls linearly: position -0.5 gives 0.5, and -1 gives 0.
                page.alpha = 1.0f + position
            }

            // offscreenPageLimit - 1 is 2, so pages beyond position 2 are reset to defaults.
            position <= offscreenPageLimit - 1 -> {
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                // Example: a width of 900 at position 1 moves the page by -800 px.
                page.translationX = -page.width / DEFAULT_TRANSLATION_FACTOR * position
                page.alpha = alphaFactor
            }
            else -> {
                page.translationX = DEFAULT_TRANSLATION_X
                page.scaleX = DEFAULT_SCALE
                page.scaleY = DEFAULT_SCALE
                page.alpha = DEFAULT_ALPHA
            }
        }

    }

    companion object {
        private const val offscreenPageLimit = 3
        private const val SCALE_FACTOR = 0.14f
        private const val ALPHA_FACTOR = 0.2f
        private const val DEFAULT_TRANSLATION_X = 0.0f
        private const val DEFAULT_SCALE = 1.0f
        private const val DEFAULT_TRANSLATION_FACTOR = 1.125f
        private const val DEFAULT_ALPHA = 1.0f
    }
}
