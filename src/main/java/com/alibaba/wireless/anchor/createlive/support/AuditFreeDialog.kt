/*
 * Shows a centered notice that only its confirm button can close, and records in
 * SharedPreferences, per entry page, that the user confirmed it. The companion's biu checks the
 * stored flag for the given JumpFrom and, if it is unset, creates the dialog with the alert text
 * and the page's type value as arguments. On start, the dialog reads those arguments, fills its
 * views and wires the confirm button, which stores the flag under the matching key before
 * dismissing.
 */
package com.alibaba.wireless.anchor.createlive.support

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.wireless.anchor.util.SharedPreferencesHelper
import com.alibaba.wireless.seller.R

/**
 * 免审提示弹窗
 */
class AuditFreeDialog : DialogFragment() {
    private var mAlertContent = ""
    /**
     * -1 means no JumpFrom type was passed, and in that case setShowState writes under the
     * fallback key.
     */
    private var mType: Int = -1
    private var mRoot: View? = null
    private var mSureBtn: TextView? = null//确定按钮
    private var mAuditText: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRoot = LayoutInflater.from(context)
                .inflate(R.layout.dialog_anchor_audit_free, container, false)
        return mRoot
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Blocks dismissal by back press or outside touch, which leaves the confirm button as the
        // only way to close.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        // Runs on every start, so the arguments, views and click listener are read and set again
        // each time.
        init()
    }

    private fun initArguments() {
        val bundle = arguments
        mAlertContent = bundle?.getString(ALERT_CONTENT, "") ?: ""
        mType = bundle?.getInt(JUMP_FROM, -1) ?: -1
    }

    private fun setShowState() {
        // These keys must match the ones read by isShowedInCreatePage and isShowedInAdvancePage,
        // or the dialog would keep reappearing on that page.
        val key = when (mType) {
            JumpFrom.LIVE_CREATE.type -> "key_audit_free_dialog_create"
            JumpFrom.LIVE_ADVANCE.type -> "key_audit_free_dialog_advance"
            else -> {
                "biu"
            }
        }
        SharedPreferencesHelper.setBoolean(context, key, true)
    }

    private fun init() {
        initArguments()
        mSureBtn = mRoot?.findViewById(R.id.audit_btn)
        mAuditText = mRoot?.findViewById(R.id.audit_title)
        mSureBtn?.setOnClickListener {
            setShowState()
            dismissAllowingStateLoss()
        }
        // An empty alert text keeps whatever title the layout already holds.
        if (mAlertContent.isNotEmpty()) {
            mAuditText?.text = mAlertContent
        }
    }

    companion object {
        private const val ALERT_CONTENT = "alert_content"
        private const val JUMP_FROM = "jump_from"
        private fun isShowed(activity: FragmentActivity, type: JumpFrom): Boolean {
            return when (type) {
                JumpFrom.LIVE_CREATE -> isShowedInCreatePage(activity)
                JumpFrom.LIVE_ADVANCE -> isShowedInAdvancePage(activity)
            }
        }

        fun biu(activity: FragmentActivity, type: JumpFrom, alertContent: String = "") {
            // Once the flag for this page is set, later calls show nothing.
            if(isShowed(activity, type)) {
                return
            }
            AuditFreeDialog().also { item ->
                item.arguments = Bundle().also {
                    it.putString(ALERT_CONTENT, alertContent)
                    it.putInt(JUMP_FROM, type.type)
                }
                item.show(activity.supportFragmentManager, "audit")
            }
        }

        private fun isShowedInCreatePage(activity: FragmentActivity): Boolean {
            return SharedPreferencesHelper.getBoolean(activity, "key_audit_free_dialog_create")
        }

        private fun isShowedInAdvancePage(activity: FragmentActivity): Boolean {
            return SharedPreferencesHelper.getBoolean(activity, "key_audit_free_dialog_advance")
        }
    }
}
