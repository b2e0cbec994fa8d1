/*
 * Shows one feedback group as an image and a title, and reports a click anywhere on it.
 */
package com.alibaba.wireless.widget.feedback.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.wireless.seller.R
import com.alibaba.wireless.widget.feedback.model.FeedBackGroup
import com.taobao.phenix.intf.Phenix

class FeedbackFindSimilarView(context: Context) : FrameLayout(context) {

    var callback: (() -> Unit)? = null
    /**
     * Inflating with attachToRoot true adds the layout to this FrameLayout and returns this view.
     * The first access of groupPic or groupTitle inflates it.
     */
    val root: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_find_similar, this, true)
    }
    val groupPic by lazy {
        root.findViewById<View>(R.id.group_pic) as ImageView
    }
    val groupTitle by lazy {
        root.findViewById<View>(R.id.group_title) as TextView
    }

    /**
     * A click anywhere on the view calls callback. When callback is null, the click does nothing.
     */
    init {
        setOnClickListener {
            callback?.invoke()
        }
    }

    fun setData(group: FeedBackGroup) {
        groupTitle.setText(group.title)
        // Phenix loads the group's picture into the ImageView.
        Phenix.instance().load(group.pic).into(groupPic)
    }
}
