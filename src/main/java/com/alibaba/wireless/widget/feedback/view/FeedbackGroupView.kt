/*
 * Renders one FeedBackGroup as a padded vertical list. setData rebuilds the children as a grey
 * title line followed by one tappable row per item. A tap on a row hands its item to the function
 * set by setCallback.
 */
package com.alibaba.wireless.widget.feedback.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.wireless.util.DisplayUtil
import com.alibaba.wireless.widget.feedback.model.FeedBackGroup
import com.alibaba.wireless.widget.feedback.model.FeedBackItem

/**
 * A feedback group of the panel: its title, then one row per choice; a tapped row is reported to
 * the callback.
 */
class FeedbackGroupView(context: Context) : LinearLayout(context) {

    private var callback: ((FeedBackItem) -> Unit)? = null

    init {
        orientation = VERTICAL
        val padding = DisplayUtil.dipToPixel(12f)
        setPadding(padding, padding, padding, padding)
    }

    fun setCallback(callback: (FeedBackItem) -> Unit) {
        this.callback = callback
    }

    fun setData(group: FeedBackGroup) {
        // Clearing first lets setData be called again for another group without stacking rows; a
        // group with no items shows only its title.
        removeAllViews()
        val title = TextView(context)
        title.text = group.title
        title.setTextColor(Color.parseColor("#FF999999"))
        addView(title)
        group.items.forEach { item ->
            val row = TextView(context)
            row.text = item.title
            row.setTextColor(Color.parseColor("#FF333333"))
            row.gravity = Gravity.CENTER_VERTICAL
            row.minHeight = DisplayUtil.dipToPixel(36f)
            row.setOnClickListener {
                // The callback is read at tap time, so it may be set before or after setData; with
                // no callback set, a tap does nothing.
                callback?.invoke(item)
            }
            addView(row)
        }
    }
}
