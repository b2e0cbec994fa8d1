/*
 * Makes an image view into a draggable floating entry button. A near-still press counts as a
 * click, and release after a drag snaps the button to the nearer side edge. A press records the
 * view position and the raw pointer point. Each move shifts the view by the pointer delta since
 * the previous event and then resets that origin. Screen width and navigation bar height are read
 * once at construction and bound every move. Bus registration follows window attachment, and a
 * RESET event drops the hint helper and the cached snap animator and detaches the view.
 */
package com.alibaba.wireless.bizassistant.view

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.wireless.bizassistant.event.BizAssistantEvent
import com.alibaba.wireless.bizassistant.event.BizAssistantEventCenter
import com.alibaba.wireless.util.DisplayUtil
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.math.abs

class BizAssistantView : AppCompatImageView, IEntryViewAbility {
    override var hintAbility: IBAViewActionHelper? = null

    /**
     * Scene key read by GlobalBubbleContainer when this view is its anchor, to build the per-user
     * fatigue preference key.
     */
    var scene: String = "default"

    /**
     * Snap animator kept after its first use and restarted with new values on later releases;
     * RESET clears it so the next release builds a fresh one.
     */
    private var animatorX: ObjectAnimator? = null
    //屏幕宽度
    private var screenWidth = 0f
    //虚拟导航栏高度
    private var navBarHeight = 0f
    //真实屏幕高度
    private var realScreenHeight = 0f

    /**
     * View coordinates as of the last DOWN or MOVE, the base for the next move's offset.
     */
    private var initialX: Float = 0f
    private var initialY: Float = 0f
    /**
     * Raw pointer coordinates of the last DOWN or MOVE; initialTouchX also picks the snap side on
     * release.
     */
    private var initialTouchX: Float = 0f
    private var initialTouchY: Float = 0f
    /**
     * Raw pointer coordinates of the DOWN only, untouched by moves, so the 5 px threshold measures
     * total travel from the press.
     */
    private var downTouchX: Float = 0f
    private var downTouchY: Float = 0f

    //为true表示按下后尚未发生拖拽，松开时按点击处理
    private var isDragging: Boolean = false

    //view的宽高，按下时初始化
    private var viewWidth = 0f
    private var viewHeight = 0f

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        screenWidth = DisplayUtil.getScreenWidth().toFloat()
        navBarHeight = DisplayUtil.getBottomNavBarHeight().toFloat()
        // Usable height leaves out the bottom navigation bar, e.g. 2340 - 140 = 2200, and limits
        // the view's bottom edge while dragging.
        realScreenHeight = DisplayUtil.getScreenHeight() - navBarHeight
    }

    /**
     * 入口按钮显示/隐藏时的平滑动画
     */
    override fun changeAlphaSmoothly(isToShow: Boolean) {
        // Showing grows from 20% scale and fades in over 500 ms; hiding only fades alpha to 0 over
        // 200 ms and leaves scale and visibility as they are.
        if (isToShow) {
            // 1. 缩放动画 (ScaleX/Y: 0.2 -> 1.0)
            val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.2f, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.2f, 1.0f)

            // 2. 透明度动画 (Alpha: 0 -> 1.0)
            val alpha = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f)

            // 3. 组合动画
            val animatorSet = AnimatorSet()
            // 同时播放三个动画
            animatorSet.playTogether(scaleX, scaleY, alpha)

            animatorSet.duration = 500
            animatorSet.start()
        } else {
            val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
            animator.addUpdateListener { animation ->
                alpha = animation.animatedValue as Float
            }
            animator.duration = 200
            animator.start()
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始位置
                initialX = x
                initialY = y
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                downTouchX = event.rawX
                downTouchY = event.rawY
                viewWidth = width.toFloat()
                viewHeight = height.toFloat()
                // Starts as a pending click; a later move beyond 5 px from the down point turns it
                // into a drag.
                isDragging = true
                // Consuming DOWN is what makes the framework deliver the following MOVE and UP
                // events to this view.
                return true
            }

            // The offset is measured from the previous event, because the origin is reset after
            // every move; e.g. view x 300, last pointer 500, pointer now 520 gives newX 320.
            MotionEvent.ACTION_MOVE -> {
                // 计算拖拽后的位置
                var newX = initialX + (event.rawX - initialTouchX)
                var newY = initialY + (event.rawY - initialTouchY)

                // The threshold compares against the DOWN point, not the previous MOVE event,
                // because the touch origin is reset below on each move.
                if (abs((event.rawX - downTouchX).toDouble()) > 5 ||
                    abs((event.rawY - downTouchY).toDouble()) > 5
                ) {
                    // Once cleared it stays cleared until the next DOWN, even if the finger
                    // returns near where it started.
                    isDragging = false
                }

                // 边界检查，确保view不会完全出屏幕，以及避免遮挡虚拟导航栏
                // 如果滑到下半部分虚拟导航栏的位置，那位置就应该在上方
                if (newX + viewWidth >= screenWidth) {
                    // Right clamp: with screenWidth 1080 and viewWidth 150, any newX from 930 up
                    // is pinned to 930.
                    newX = screenWidth - viewWidth
                } else if (newX <= 0) {
                    newX = 0f
                }

                // Bottom clamp keeps the whole view above the navigation bar, e.g. 2200 - 150 =
                // 2050.
                if (newY + viewHeight >= realScreenHeight) {
                    newY = realScreenHeight - viewHeight
                } else if (newY <= navBarHeight) {
                    // The top limit of navBarHeight applies only while the finger moves up
                    // relative to the previous event; a downward move inside that band keeps the
                    // computed y.
                    if (event.rawY < initialTouchY) {
                        newY = navBarHeight
                    }
                }

                // 更新view的位置
                x = newX
                y = newY

                // 更新初始位置和触摸点
                initialX = newX
                initialY = newY
                initialTouchX = event.rawX
                initialTouchY = event.rawY

                return true
            }

            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    // No move passed the threshold, so the view stays put and the press goes
                    // through performClick, which runs any click listener.
                    performClick()
                } else {
                    //松开的时候view移到左右两侧来
                    checkAndMoveToEdge()
                }
                return true
            }

            else -> return super.onTouchEvent(event)
        }


    }

    /**
     * initialTouchX holds the finger's last raw x, not the view's x, so the side follows where the
     * finger lifted; with width 1080, a finger at 400 snaps to 0 and at 700 to 1080 - viewWidth.
     */
    private fun checkAndMoveToEdge() {
        // 根据最后的位置决定贴向哪边 (<screen width /2 贴向左边，> 贴向右边）
        val destinationX =
            if (screenWidth / 2 > initialTouchX) {
                0f // 贴向左
            } else {
                screenWidth - viewWidth // 贴向右
            }

        animateToPosition(destinationX)
    }

    private fun animateToPosition(destinationX: Float) {
        // setFloatValues replaces both ends, so the reused animator starts from the current x and
        // keeps its 300 ms duration.
        animatorX?.let {
            //复用已有的动画
            it.setFloatValues(x, destinationX)
            it.start()
        } ?: run {
            val animator = ObjectAnimator.ofFloat(this, "x", x, destinationX)
            animator.duration = 300
            animator.start()
            animatorX = animator
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered check keeps a view that is attached again from registering a second
        // time.
        if (!BizAssistantEventCenter.getEventBus().isRegistered(this)) {
            BizAssistantEventCenter.getEventBus().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (BizAssistantEventCenter.getEventBus().isRegistered(this)) {
            BizAssistantEventCenter.getEventBus().unregister(this)
        }
    }

    /**
     * Delivered on the main thread because the handler changes visibility and the view hierarchy.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: BizAssistantEvent) {
        when (event.eventName) {
            //重置状态，方便下次的引导
            "RESET" -> {
                // Removing the view from its parent detaches it from the window, which unregisters
                // it from the bus in onDetachedFromWindow.
                this.animatorX = null
                this.hintAbility = null
                this.visibility = GONE
                (this.parent as? ViewGroup)?.removeView(this)
            }
        }
    }
}
