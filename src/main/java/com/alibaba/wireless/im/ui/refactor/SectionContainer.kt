/*
 * A frame that inflates a title-and-content layout and sends views added to it into the content
 * frame. Callers add section bodies as they would to any FrameLayout, while the title is driven by
 * showSectionTitle and hideSectionTitle.
 */
package com.alibaba.wireless.im.ui.refactor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.wireless.seller.R

/**
 * section container
 */
class SectionContainer(context: Context) : FrameLayout(context) {

    private var mSectionTitle: TextView?
    private var mSectionContent: FrameLayout?

    init {
        inflate(context, R.layout.refactor_section_layout, this)
        mSectionTitle = findViewById<View>(R.id.section_title) as? TextView
        mSectionContent = findViewById<View>(R.id.section_content) as? FrameLayout
    }

    /**
     * A null or empty title hides the title view instead of showing blank text.
     */
    fun showSectionTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            mSectionTitle?.visibility = View.GONE
        } else {
            mSectionTitle?.visibility = View.VISIBLE
            mSectionTitle?.text = title
        }
    }

    fun hideSectionTitle() {
        mSectionTitle?.visibility = View.GONE
    }

    override fun addView(child: View?) {
        mSectionContent?.addView(child)
    }

    override fun addView(child: View?, index: Int) {
        mSectionContent?.addView(child, index)
    }

    /**
     * During init, the inflater attaches the layout through this overload while mSectionContent is
     * still null. The fallback therefore adds the layout to this frame itself, and later calls go
     * to the content frame.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        mSectionContent?.addView(child, params) ?: super.addView(child, params)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        mSectionContent?.addView(child, index, params) ?: super.addView(child, index, params)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        mSectionContent?.addView(child, width, height)
    }
}
