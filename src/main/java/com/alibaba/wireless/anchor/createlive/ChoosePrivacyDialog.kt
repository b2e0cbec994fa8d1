/*
 * Bottom dialog offering public or private live mode. Each option reports its localized label
 * string to IPrivacyCallback, and every click, cancel included, closes the dialog. Views and
 * listeners are bound in onStart, after the window has been sized and placed at the bottom.
 */
package com.alibaba.wireless.anchor.createlive

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.DisplayUtil

/**
 * 选择隐私设置模式
 *
 * The null default gives the no-argument constructor the framework uses to restore the dialog; a
 * restored dialog has no callback, so its options only close it.
 */
class ChoosePrivacyDialog(private val callback: IPrivacyCallback? = null) : DialogFragment(),
    View.OnClickListener {
    /**
     * Passes the callback in through the constructor; without one, choosing an option only closes
     * the dialog.
     */
    companion object {
        fun show(activity: FragmentActivity, callback: IPrivacyCallback) {
            ChoosePrivacyDialog(callback).show(activity.supportFragmentManager, "choose_privacy")
        }
    }

    private var mRootView: View? = null
    private var mPublicOption: LinearLayout? = null // 公开直播选项
    private var mSecretOption: LinearLayout? = null // 加密（加密观播）
    private var mCancelOption: TextView? = null //取消


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window feature has to be requested before content is added, and DialogFragment adds
        // the returned view to the dialog only after this method returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mRootView = (LayoutInflater.from(context).inflate(
            R.layout.dialog_fragment_privacy,
            container, false
        ))
        return mRootView
    }

    /**
     * Makes the window transparent, full screen width by 224 dp, and pins it to the bottom of the
     * screen.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        var window: Window? = null
        if (dialog != null) {
            window = dialog.window
        }
        this.isCancelable = true
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
        if (dialog?.window != null) {
            dialog.window!!.setLayout(
                DisplayUtil.getScreenWidth(),
                DisplayUtil.dipToPixel(224f)
            )
        }
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
        }
        // Runs on every start, so the views are looked up and their listeners set again each time
        // the dialog comes back.
        initView()
    }

    private fun initView() {
        mPublicOption = mRootView?.findViewById<View>(R.id.public_layout) as LinearLayout
        mSecretOption = mRootView?.findViewById<View>(R.id.privacy_layout) as LinearLayout
        mCancelOption = mRootView?.findViewById<View>(R.id.cancel) as TextView
        mPublicOption?.setOnClickListener(this)
        mSecretOption?.setOnClickListener(this)
        mCancelOption?.setOnClickListener(this)
    }

    /**
     * Receivers get a resource string, not a code, so they have to compare it with the same
     * localized text.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.public_layout) {
            callback?.onPrivacyCallback(getString(R.string.public_live))
        } else if (id == R.id.privacy_layout) {
            callback?.onPrivacyCallback(getString(R.string.secret_live))
        } else if (id == R.id.cancel) {

        }
        // Closes the dialog for all three options.
        dismissAllowingStateLoss()
    }
}
