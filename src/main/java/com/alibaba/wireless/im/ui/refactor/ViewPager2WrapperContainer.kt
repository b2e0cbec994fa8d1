/*
 * A FrameLayout around a ViewPager2 that turns the pager's swiping on or off from the direction of
 * each move, so that scrolling inside pages can win over page swipes. onFinishInflate finds the
 * pager and tracks whether it is idle. dispatchTouchEvent compares each move with the touch-down
 * point, then always passes the event on unchanged.
 */
package com.alibaba.wireless.im.ui.refactor

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * viewpager2 容器，支持上下滑动优先
 */
class ViewPager2WrapperContainer : FrameLayout {

    private var initialX = 0
    private var initialY = 0
    /**
     * Starts false and becomes true only after the pager last reported idle.
     */
    private var isReady = false

    private var viewPager2: ViewPager2? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If there are several ViewPager2 children, the last one found is used.
        for (index in 0 until childCount) {
            val childAt = getChildAt(index)
            if (childAt is ViewPager2) {
                viewPager2 = childAt
            }
        }
        viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        isReady = true
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        isReady = false
                    }
                }
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x.toInt()
                initialY = ev.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                // True when horizontal travel is at least 1.75 times vertical travel. From a down
                // at (0,0), a move to (35,20) gives 35 >= 35, which is true.
                val isVertical = abs(ev.x.toInt() - initialX) >= abs(ev.y.toInt() - initialY) * 1.75
                // A passing move always enables pager input. A failing one disables it only while
                // the pager is idle, so a page swipe already under way keeps going.
                if (isReady && !isVertical || isVertical) {
                    viewPager2?.isUserInputEnabled=isVertical
                }
            }

            MotionEvent.ACTION_UP -> {
                // 重置
                initialX = 0
                initialY = 0
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
