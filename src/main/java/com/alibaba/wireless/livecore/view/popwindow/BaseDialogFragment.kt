package com.alibaba.wireless.livecore.view.popwindow

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.alibaba.wireless.seller.R

/**
 * Bottom-anchored, full-width dialog base on the AndroidX fragment API; the form of
 * [BaseDialogFragmentV7] for hosts that hand over a support fragment manager.
 */
abstract class BaseDialogFragment : DialogFragment() {

    // Dim amount of the dialog background, kept within [0, 0.8]
    protected var mBackgroundAlpha: Float = 0.5f
        @JvmName("updateBackgroundAlpha") set(value) {
            field = if (value < 0f) 0f else if (value > 0.8f) 0.8f else value
        }

    // The setter form the gift sheet calls.
    protected fun setMBackgroundAlpha(alpha: Float) {
        mBackgroundAlpha = alpha
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.base_bottom_pop)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.dimAmount = mBackgroundAlpha
        window?.attributes = params
    }

    /**
     * Shows the dialog under its class name as tag, once: a second call while it is added or
     * still held by the manager is skipped.
     */
    fun show(manager: FragmentManager) {
        val tag = javaClass.simpleName
        if (manager.isStateSaved) {
            return
        }
        if (!isAdded && null == manager.findFragmentByTag(tag)) {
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
