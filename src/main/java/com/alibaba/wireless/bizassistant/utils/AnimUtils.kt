/*
 * Adds a floating view to a parent, sized from the protocol's layout in dp or 52x62 dp by default,
 * and docks it at the left or right screen edge at a height given as a percentage of the usable
 * screen. anim works out the size and target, then either sets translation directly or builds an
 * AnimatorSet. For FROM_POSITION it uses animFromPositionAndAttach. For FROM_VIEW it uses
 * animFromViewAndAttach, which plays a pop-up out of a tagged source view and then chains into
 * animFromPositionAndAttach. Positions are translationX/Y within the parent. Only anim starts the
 * animator; both helpers return sets that have not been started.
 */
package com.alibaba.wireless.bizassistant.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import com.alibaba.wireless.bizassistant.context.BizAssistantProtocol
import com.alibaba.wireless.util.DisplayUtil

object AnimUtils {
    fun anim(
        type: AnimType,
        toAddView: View?,
        parentView: ViewGroup?,
        activity: Activity?,
        protocol: BizAssistantProtocol?
    ) {
        // Both the view and its parent are required; if either is null, nothing is added.
        if (toAddView == null) return
        if (parentView == null) return
        // Layout width and height are read as dp and converted to pixels, for example 52 becomes
        // DisplayUtil.dipToPixel(52f).
        val width = protocol?.actionParam?.bizParam?.layout?.width?.let {
            DisplayUtil.dipToPixel(it.toFloat())
        } ?: DisplayUtil.dipToPixel(52f)
        val height = protocol?.actionParam?.bizParam?.layout?.height?.let {
            DisplayUtil.dipToPixel(it.toFloat())
        } ?: DisplayUtil.dipToPixel(62f)
        // The view is added before any translation or animation, so it stays in the parent even
        // when FROM_VIEW finds no source.
        parentView.addView(toAddView, RelativeLayout.LayoutParams(width, height))
        val screenWidth = DisplayUtil.getScreenWidth()
        // The bottom navigation bar is subtracted so yPosition percentages map only onto the area
        // above it.
        val screenHeight = DisplayUtil.getScreenHeight() - DisplayUtil.getBottomNavBarHeight()
        // Elvis binds tighter than <=, so this reads (xPosition ?: 100) <= 50. Values up to 50
        // dock left at 0. Anything else, including a missing value, docks right so the whole view
        // stays on screen, e.g. 1080 - 156 = 924.
        val targetX = if (protocol?.actionParam?.bizParam?.layout?.xPosition?.toInt() ?: 100 <= 50) {
            0
        } else {
            screenWidth - width
        }
        // yPosition is a percentage of usable height and sets the view's top edge. With 2000 px,
        // 40 gives 800, and a missing value gives 1500. Integer division truncates.
        val targetY = protocol?.actionParam?.bizParam?.layout?.yPosition?.toInt()?.let {
            screenHeight * it / 100
        } ?: (screenHeight * 3 / 4)
        var animator: AnimatorSet? = null
        when (type) {
            AnimType.NO_ANIM -> {
                toAddView.translationX = targetX.toFloat()
                toAddView.translationY = targetY.toFloat()
            }
            AnimType.FROM_POSITION -> {
                // fromX and fromY are used as raw pixel translations; a missing value defaults to
                // 0, the parent's top-left.
                val x = protocol?.actionParam?.bizParam?.anim?.fromX?.toInt() ?: 0
                val y = protocol?.actionParam?.bizParam?.anim?.fromY?.toInt() ?: 0
                animator = animFromPositionAndAttach(
                    toAddView,
                    x,
                    y,
                    targetX,
                    targetY
                )
            }
            AnimType.FROM_VIEW -> {
                val rootView = activity?.findViewById<ViewGroup>(android.R.id.content)
                val tagView = rootView?.findViewWithTag<View>(
                    protocol?.actionParam?.bizParam?.anim?.fromViewTag
                )
                // With no tagged view, nothing animates and the already added view is placed
                // directly at its docked target.
                if (tagView == null) {
                    toAddView.translationX = targetX.toFloat()
                    toAddView.translationY = targetY.toFloat()
                    return
                }
                animator = animFromViewAndAttach(
                    tagView,
                    toAddView,
                    parentView,
                    width,
                    height,
                    targetX,
                    targetY
                )
            }
        }
        // NO_ANIM leaves animator null, so nothing is started.
        animator?.start()
    }

    /**
     * anim from a view and attach the add view to the parent view
     */
    @JvmStatic
    fun animFromViewAndAttach(
        fromView: View, toAddView: View, parentView: ViewGroup, finalWidth: Int,
        finalHeight: Int, targetX: Int, targetY: Int
    ): AnimatorSet {
        // Subtracting the parent's window location from the source's gives the source's offset
        // inside the parent, and the view is then centred on the source. Example: source at
        // (300,900) sized 100x100, parent at (0,200), final 156x186 gives fromX 300+50-78 = 272
        // and fromY 700+50-93 = 657.
        val location = IntArray(2)
        fromView.getLocationInWindow(location)
        val location1 = IntArray(2)
        parentView.getLocationInWindow(location1)
        val fromX =
            location[0] - location1[0] + fromView.width / 2 - finalWidth / 2
        val fromY =
            location[1] - location1[1] + fromView.height / 2 - finalHeight / 2
        // The view sits at the source position until the set starts.
        toAddView.translationX = fromX.toFloat()
        toAddView.translationY = fromY.toFloat()
        val firstAnim = AnimatorSet()
        // First phase: the view grows from 0 past 0.6 to settle at 0.5, fades in and rises 150 px
        // while X is held constant. The overshoot interpolator exaggerates the pop.
        firstAnim.playTogether(
            ObjectAnimator.ofFloat(toAddView, View.SCALE_X, 0f, 0.6f, 0.5f),
            ObjectAnimator.ofFloat(toAddView, View.SCALE_Y, 0f, 0.6f, 0.5f),
            ObjectAnimator.ofFloat(toAddView, View.ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(toAddView, View.TRANSLATION_X, fromX.toFloat(), fromX.toFloat()),
            ObjectAnimator.ofFloat(
                toAddView,
                View.TRANSLATION_Y,
                fromY.toFloat(),
                (fromY - 150).toFloat()
            )
        )
        firstAnim.duration = 500
        firstAnim.interpolator = OvershootInterpolator(2f)

        // The second phase starts exactly where the first ends, at fromY - 150 and scale 0.5, so
        // there is no jump before the view moves to the target.
        val secondAnim = animFromPositionAndAttach(
            toAddView,
            fromX,
            fromY - 150,
            targetX,
            targetY
        )

        val set = AnimatorSet()
        set.playSequentially(firstAnim, secondAnim)
        return set
    }

    /**
     * The view must already be in a parent. This builds a 500 ms set that scales from 0.5 to full
     * size and translates from start to target, and does not start it.
     */
    fun animFromPositionAndAttach(
        toAddView: View?, startX: Int, startY: Int, targetX: Int,
        targetY: Int
    ): AnimatorSet {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(toAddView, View.SCALE_X, 0.5f, 1.0f),
            ObjectAnimator.ofFloat(toAddView, View.SCALE_Y, 0.5f, 1.0f),
            ObjectAnimator.ofFloat(toAddView, View.TRANSLATION_X, startX.toFloat(), targetX.toFloat()),
            ObjectAnimator.ofFloat(toAddView, View.TRANSLATION_Y, startY.toFloat(), targetY.toFloat())
        )
        animatorSet.duration = 500
        return animatorSet
    }
}
