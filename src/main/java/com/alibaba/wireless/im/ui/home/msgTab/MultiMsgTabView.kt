/*
 * Custom tab view for the message tab bar: a FrameLayout holding one centred TextView of at most
 * two lines, whose background and weight follow the selection state.
 */
package com.alibaba.wireless.im.ui.home.msgTab

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.wireless.dpl.component.tab.biz.TabV2
import com.alibaba.wireless.dpl.component.tab.biz.TabViewV2
import com.alibaba.wireless.seller.R

class MultiMsgTabView(context: Context, tabTitle: String?) : FrameLayout(context), TabViewV2.ICustomView {

    val mTextView: TextView by lazy { TextView(context) }

    init {
        mTextView.run {
            mTextView.text = tabTitle
            mTextView.setGravity(Gravity.CENTER)
            // Gives the label the standard text1 id, so it can be found by that id.
            mTextView.id = android.R.id.text1
            mTextView.maxLines = 2
            // Inside run, this is the TextView, so the drawable goes on the label, not on the
            // FrameLayout.
            this.setBackgroundResource(R.drawable.bg_ww_multi_msg_tab_unselect)
            this@MultiMsgTabView.addView(mTextView)
        }
    }

    override fun getContentView(): View {
        return this
    }

    override fun update(tab: TabV2) {
        // 不需要
    }

    /**
     * Selecting swaps the label's drawable and makes it bold; deselecting restores the drawable
     * set at construction and normal weight.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        mTextView.run {
            if (selected) {
                this.setBackgroundResource(R.drawable.bg_ww_multi_msg_tab_select)
            } else {
                this.setBackgroundResource(R.drawable.bg_ww_multi_msg_tab_unselect)
            }
            this.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
