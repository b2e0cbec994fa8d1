/*
 * Base for dialog fragments shown as a full-width panel along the bottom of the screen, cancelled
 * by a tap outside, with a clamped background dim. The constructor's context is kept in mContext,
 * which show uses to skip a finishing Activity. onCreate picks the bottom style, and onStart
 * reapplies gravity, size, padding, background and dim to the window each time the dialog starts.
 */
package com.alibaba.wireless.livecore.view.popwindow

import android.app.Activity
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import com.alibaba.wireless.seller.R

abstract class BaseDialogFragmentV7(mContext: Context) : DialogFragment() {

    var mContext: Context


    init {
        this.mContext = mContext
    }

    // Dim amount of the dialog background, kept within [0, 0.8]
    protected var mBackgroundAlpha: Float = 0.5f
        set(value) {
            // For example 1.2 is stored as 0.8, -0.1 as 0, and 0.3 unchanged. The value reaches
            // the window only in initDialog, so a change made after onStart waits for the next
            // start.
            field = if (value < 0f) {
                0f
            } else if (value > 0.8f) {
                0.8f
            } else {
                value
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置模式，这是关键
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or  //软键盘模式
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        // Subclasses that call setStyle after super.onCreate replace this style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_bottom_pop)
    }

    override fun onStart() {
        super.onStart()
        initDialog()
    }

    private fun initDialog() {
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        window?.setBackgroundDrawableResource(R.color.transparent)
        // Zero decor padding together with MATCH_PARENT width lets the content reach both screen
        // edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.dimAmount = mBackgroundAlpha
        window?.attributes = params
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        if (mContext is Activity) {
            val activity = mContext as Activity
            if (activity.isFinishing) {
                return
            }
        }
        //加上防反复弹出
        if (!isAdded && null == manager?.findFragmentByTag(tag)) {
            super.show(manager, tag)
        }
    }


    override fun onDestroyView() {
        if (view is ViewGroup) {
            (view as ViewGroup).removeAllViews()
        }
        super.onDestroyView()
    }


}
