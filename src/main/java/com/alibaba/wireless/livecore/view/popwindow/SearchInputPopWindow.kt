/*
 * Search text-entry popup: a dialog fragment with an editor and a search button. Tapping the
 * button hands the editor's text to the registered OnActionListener and clears the editor. The
 * dialog hides the soft keyboard from its focused view before it dismisses. onDestroyView drops
 * every view reference and the listener, so the listener must be set again before the view is
 * created anew.
 */
package com.alibaba.wireless.livecore.view.popwindow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText

import com.alibaba.wireless.livecore.util.KeyboardUtils
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.DisplayUtil

class SearchInputPopWindow : BaseDialogFragment(), View.OnClickListener {

    private var mRootView: View? = null
    private var mTextEditor: EditText? = null
    private var mSearchButton: View? = null

    private var onActionListener: OnActionListener? = null

    /** The listener the search button hands the typed text to. */
    fun setOnActionListener(listener: OnActionListener?) {
        onActionListener = listener
    }


    /**
     * Overriding dismiss keeps the keyboard from staying on screen after the dialog closes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun dismiss() {
                currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
                super.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because it runs after super.onCreate, this style is the one the dialog is built with.
        setStyle(STYLE_NORMAL, R.style.input_pop)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.live_frame_search_input, null)
        mTextEditor = mRootView?.findViewById(R.id.live_search_editor)
        initTextEditor()

        mSearchButton = mRootView?.findViewById(R.id.live_search_action_btn)
        mSearchButton?.setOnClickListener(this)

        return mRootView
    }

    private fun initTextEditor() {
        mTextEditor?.requestFocus()
        // With the editor already focused, this asks for the keyboard to show as soon as the
        // window gets focus and for the window to shrink to the space above it.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // The editor spans the screen width less dipToPixel(80f); on a 1080-pixel screen where
        // that call returns 240, it is 840 pixels wide.
        mTextEditor?.layoutParams?.width = DisplayUtil.getScreenWidth() - DisplayUtil.dipToPixel(80f)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.live_search_action_btn -> {
                    onActionListener?.onAction(mTextEditor?.text.toString())
                    mTextEditor?.setText("")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mRootView = null
        mTextEditor = null
        mSearchButton = null

        onActionListener = null
    }

    interface OnActionListener {
        fun onAction(content: String)
    }
}
