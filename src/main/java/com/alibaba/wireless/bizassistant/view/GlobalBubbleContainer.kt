/*
 * Shows a bubble hint beside an anchor view and hides it again, with a full-screen transparent
 * mask that collapses it when tapped outside. expandOrCollapse either attaches container and mask
 * next to the anchor and scales the bubble up, or scales it down and detaches both. Called before
 * any anchor exists, it stores the callback, and setAnchorView replays it. A per-user, per-scene
 * timestamp in shared preferences keeps the bubble closed within a fatigue window after a
 * dismissal. Bus events dismiss the bubble or reset its state.
 */
package com.alibaba.wireless.bizassistant.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.alibaba.wireless.bizassistant.event.BizAssistantEvent
import com.alibaba.wireless.bizassistant.event.BizAssistantEventCenter
import com.alibaba.wireless.bizassistant.handler.IHintActionAbility
import com.alibaba.wireless.bizassistant.log.BATraceImpl
import com.alibaba.wireless.bizassistant.log.HintViewType
import com.alibaba.wireless.bizassistant.orange.FatigueSetting
import com.alibaba.wireless.bizassistant.utils.attachHintRelateTo
import com.alibaba.wireless.user.AliMemberHelper
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class GlobalBubbleContainer : FrameLayout, IHintActionAbility {

    /**
     * Set true only when the expand animation ends and false when the collapse ends, so during
     * either animation it still shows the previous state.
     */
    private var isExpanded = false

    private var mAnchorView: View? = null

    // 遮罩层，拦截气泡外的点击
    private var maskView: View? = null

    /**
     * Stored only when expandOrCollapse runs with no anchor; the mask tap and bubbleDismiss
     * collapse only through this stored callback.
     */
    private var mCallback: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // 默认隐藏
        visibility = INVISIBLE
        // Zero scale lets the expand animation grow the bubble from nothing.
        scaleX = 0f
        scaleY = 0f
        // 提高层级
        elevation = 20f
        // 关键：透明背景
        setBackgroundColor(Color.TRANSPARENT)

        //全屏透明遮罩，拦截点击
        maskView = View(context).apply {
            // -1 by -1 is MATCH_PARENT both ways, so the mask covers its parent and catches taps
            // outside the bubble.
            layoutParams = RelativeLayout.LayoutParams(-1, -1)
            setBackgroundColor(Color.TRANSPARENT)
            isClickable = true
            setOnClickListener { v ->
                if (v == null) {
                    return@setOnClickListener
                }

                if (v is GlobalBubbleContainer || v is BizAssistantView) {
                    return@setOnClickListener
                }

                // Traced before the expanded check, so taps during the expand animation are
                // recorded but change nothing.
                BATraceImpl.trackMaskViewClick(HintViewType.BUBBLE)

                if (!isExpanded) {
                    return@setOnClickListener
                }

                if (maskView != null) {
                    maskView?.visibility = View.GONE
                }

                getMCallback()?.let { expandOrCollapse(true, it) }

            }
        }
    }

    fun setAnchorView(anchorView: View?) {
        this.mAnchorView = anchorView
        this.visibility = INVISIBLE
        // Replays an expandOrCollapse that arrived before any anchor, using the callback saved
        // then.
        mCallback?.let {
            expandOrCollapse(true, it)
        }
    }

    override fun expandOrCollapse(useFatigue: Boolean, callback: ((Boolean) -> Unit)?) {
        val realAnchorView = mAnchorView ?: run {
            //锚点没有这里也没法展示
            mCallback = callback
            return
        }

        // An open bubble always collapses; a closed one also collapses when the fatigue check
        // reports a recent dismissal, invoking the callback with true without ever showing it.
        if (isExpanded || checkIfClosedByUserToday(useFatigue)) {
            animToCollapse(callback)
        } else {
            (realAnchorView.parent as? ViewGroup)?.also {
                // Reattached on every expand because a finished collapse removes both container
                // and mask from their parents.
                it.attachHintRelateTo(realAnchorView, this, maskView)
            }
            visibility = View.VISIBLE
            maskView?.visibility = View.VISIBLE
            animToExpand(callback)
            BATraceImpl.trackHintExp(HintViewType.BUBBLE)
        }
    }

    private fun saveFatigueData() {
        // Key is user id followed by scene, e.g. 123 and default give 123default; nothing is saved
        // unless the anchor is a BizAssistantView.
        val prefs = context.getSharedPreferences("biz_assistant_daily_close_check", Context.MODE_PRIVATE)
        val currentUserId = AliMemberHelper.getService().userId
        val currentTime = System.currentTimeMillis()
        if (mAnchorView is BizAssistantView) {
            prefs.edit()
                .putLong(currentUserId + (mAnchorView as BizAssistantView).scene, currentTime)
                .apply()
        }
    }

    private fun checkIfClosedByUserToday(useFatigue : Boolean): Boolean {
        if (!useFatigue) {
            return false
        }
        val prefs = context.getSharedPreferences("biz_assistant_daily_close_check", Context.MODE_PRIVATE)
        val currentUserId = AliMemberHelper.getService().userId

        //检查这个场景这个用户，在疲劳度时间内仅提示一次
        if (mAnchorView is BizAssistantView) {
            val scene = (mAnchorView as BizAssistantView).scene
            //这里是按照天运算的
            val fatigueSettingTime = (FatigueSetting.getFatigue(scene) * 86400000L).toLong()
            val lastCheckTime = prefs.getLong(currentUserId + scene, 0L)
            val result = (System.currentTimeMillis() - lastCheckTime) < fatigueSettingTime
            return result
        }
        return false
    }


    private fun animToExpand(callback: ((Boolean) -> Unit)?) {
        // The callback gets false as an expand starts and true as a collapse starts.
        val anim = this.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(500)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withStartAction { callback?.invoke(false) }
            .withEndAction { isExpanded = true }

        anim.start()
    }

    private fun animToCollapse(callback: ((Boolean) -> Unit)?) {
        val anim = this.animate()
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(250)
            .setInterpolator(AccelerateInterpolator())
            .withStartAction { callback?.invoke(true) }
            .withEndAction {
                visibility = View.GONE
                maskView?.visibility = View.GONE
                isExpanded = false
                (parent as? ViewGroup)?.removeView(this)
                (maskView?.parent as? ViewGroup)?.removeView(maskView)
            }
        anim.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered check keeps a container that is attached again from registering a
        // second time.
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

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: BizAssistantEvent) {
        when (event.eventName) {
            "bubbleDismiss" -> {
                // Ignored unless attached, visible and fully expanded, so the timestamp is written
                // only for a bubble that was showing.
                if (!isAttachedToWindow || this.visibility != View.VISIBLE || !isExpanded) {
                    return
                }
                mCallback?.let { expandOrCollapse(true, it) }
                // Records the dismissal time that checkIfClosedByUserToday later compares against.
                saveFatigueData()
            }
            "RESET" -> {
                if (isExpanded) {
                    // Collapses without the fatigue check and with no callback, so no listener
                    // hears of this closing.
                    expandOrCollapse(false, null)
                }
                mAnchorView = null

                (maskView?.parent as? ViewGroup)?.removeView(maskView)
                maskView = null

                mCallback = null
            }
        }
    }

    /**
     * Read by the mask's click listener to reach the stored collapse callback.
     */
    fun getMCallback(): ((Boolean) -> Unit)? {
        return mCallback
    }

}
