/*
 * Shows a dimmed full-screen overlay with a feedback panel anchored to a target rectangle: a dot
 * marks the target and an arrow points toward the panel. `attach` measures the panel and shifts
 * the anchor vertically so the panel fits on screen. It then positions dot, arrow and panel, and
 * adds the overlay to the top activity's decor view. Children are created lazily and added in
 * first-access order (panel, dot, arrow), so the arrow draws on top. A background click detaches
 * the overlay and notifies the callback.
 */
package com.alibaba.wireless.widget.feedback.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.alibaba.wireless.core.util.Log
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.DisplayUtil
import com.alibaba.wireless.widget.feedback.FeedbackGroupFactory
import com.alibaba.wireless.widget.feedback.IFeedbackCallback
import com.alibaba.wireless.widget.feedback.model.FeedBackInfo
import com.taobao.application.common.impl.ApmImpl

import kotlin.math.max
import kotlin.math.min

class FeedbackView(context: Context, val callback: IFeedbackCallback, val feedBackInfo: FeedBackInfo): FrameLayout(context){
    companion object {
        const val TAG = "FeedbackView"
    }

    /**
     * Created and added as a 14dp child on first access from `layoutChild`; it is positioned only
     * through `x`/`y`.
     */
    private val dotImg: ImageView by lazy {
        ImageView(context).apply {
            background = context?.resources?.getDrawable(R.drawable.img_feedback_dot, context?.theme)
            addView(this, LayoutParams(DisplayUtil.dipToPixel(14f), DisplayUtil.dipToPixel(14f)))
        }
    }

    private val arrowImg: ImageView by lazy {
        ImageView(context).apply {
            background = context.resources.getDrawable(R.drawable.feed_back_arrow, context.theme)
            addView(this, LayoutParams(DisplayUtil.dipToPixel(16f), DisplayUtil.dipToPixel(16f)))
        }
    }

    /**
     * Builds one child per entry of `feedBackInfo.groups`, in list order, through the factory; an
     * empty list yields an empty panel.
     */
    private val panelView: FeedbackPanelView by lazy {
        FeedbackPanelView(context).apply {

            feedBackInfo.groups.forEach {
                val groupView = FeedbackGroupFactory.createView(context, it, callback)
                addChild(groupView)
            }

            this@FeedbackView.addView(this)
        }
    }

    init {
        // Translucent dark backdrop over the whole window.
        background = ColorDrawable(Color.parseColor("#C0000000"))
        setOnClickListener {
            detach()
            callback.onBackgroundClick()
        }
    }

    // Consume every touch so nothing below the overlay receives it
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Children and the background click listener still receive the event through `super`.
        super.dispatchTouchEvent(ev)

        return true
    }

    fun attach(rect: Rect) {
        // Removing first prevents adding a view that already has a parent, which `addView` rejects
        // with an exception.
        if (parent != null) {
            detach()
        }
        var screenWidth = DisplayUtil.getScreenWidth()
        var screenHeight = DisplayUtil.getScreenHeight()
        var center = rect.centerY()
        // Only the vertical centre is checked; a horizontally off-screen rect is still shown.
        if (center <= 0 || center >= screenHeight){
            Log.i(TAG, "attach: ${rect} is out of screen{${screenWidth}, ${screenHeight}} ")
            return
        }
        updateLayout(rect, screenWidth.toFloat(), screenHeight.toFloat())
        // Layout has already run here; without a top activity nothing is shown.
        val topActivity = ApmImpl.instance().topActivity ?: return
        val decorView = topActivity.window?.decorView
        if (decorView is ViewGroup) {
            decorView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    private fun updateLayout(rect: Rect, screenWidth: Float, screenHeight: Float) {
        var arrowScreenWidth = screenWidth
        var arrowScreenHeight = screenHeight
        Log.d(TAG, "updateLayout ${rect}, ${arrowScreenWidth}, ${arrowScreenHeight}")
        // Width is fixed at 296dp; height is unspecified so the panel reports its natural height.
        panelView.measure(MeasureSpec.makeMeasureSpec(DisplayUtil.dipToPixel(296f), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(screenHeight.toInt(), MeasureSpec.UNSPECIFIED))
        var panelWidth = panelView.measuredWidth.toFloat()
        var panelHeight = panelView.measuredHeight.toFloat() + DisplayUtil.dipToPixel(24f)
        Log.d(TAG, "updateLayout panelView.size: {${panelWidth}, ${panelHeight}}")
        var dotCenterX = rect.centerX().toFloat()
        var dotCenterY = rect.centerY().toFloat()
        // Example with screen 1600, panelHeight 1000 and rect top 650 / centre 700: 700+1000 >
        // 1600, so the dot moves to max(0, max(650, 600)) = 650. Neither branch moves the dot
        // across the screen midline.
        if (dotCenterY < screenHeight / 2) {
            if (dotCenterY + panelHeight > screenHeight) {
                dotCenterY = max(0f, max(rect.top.toFloat(), screenHeight - panelHeight.toFloat()))
            }
        } else {
            if (dotCenterY - panelHeight < 0) {
                // The dot can only move down here, since both `rect.bottom` and `panelHeight` are
                // at least the centre in this branch.
                dotCenterY = min(screenHeight, min(rect.bottom.toFloat(), panelHeight.toFloat()))
            }
        }
        Log.d(TAG, "updateLayout dotCenter: {${dotCenterX}, ${dotCenterY}}")
        layoutChild(dotCenterX, dotCenterY, screenWidth, screenHeight)
    }

    private fun layoutChild(dotCenterX: Float, dotCenterY: Float, screenWidth: Float, screenHeight: Float) {
        /*layout dot */
        dotImg.x = dotCenterX - DisplayUtil.dipToPixel(14f) / 2
        dotImg.y = dotCenterY - DisplayUtil.dipToPixel(14f) / 2

        /*layout arrow */
        var isArrowUp = dotCenterY < screenHeight / 2
        arrowImg.x = dotCenterX - DisplayUtil.dipToPixel(16f) / 2
        arrowImg.y = dotCenterY + DisplayUtil.dipToPixel(14f)
        // The up arrow is reset on every layout because the same view is reused across attaches.
        arrowImg.background = context.getDrawable(R.drawable.feed_back_arrow)
        if (!isArrowUp) {
            arrowImg.background = context.getDrawable(R.drawable.feed_back_arrow_down)
            arrowImg.y = dotCenterY - DisplayUtil.dipToPixel(30f)
        }

        /*layout panelView */
        panelView.x = (screenWidth - panelView.measuredWidth) / 2
        panelView.y = dotCenterY + DisplayUtil.dipToPixel(21f)
        if (!isArrowUp) {
            // For a lower-half anchor, the panel sits above the dot using its measured height,
            // without the 24dp added in `updateLayout`.
            panelView.y = dotCenterY - DisplayUtil.dipToPixel(21f) - panelView.measuredHeight
        }

        Log.d(TAG, "updateLayout: layout panel at {${panelView.x}, ${panelView.y}," +
                "${panelView.x + panelView.measuredWidth}," +
                "${panelView.y + panelView.measuredHeight}}")

    }

    /**
     * Does nothing when the overlay is not attached.
     */
    fun detach() {
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
    }
}
