/*
 * Builds the view for one feedback group and wires its clicks to the caller's IFeedbackCallback. A
 * group whose key equals FeedbackConstants.FIND_SIMILAR gets a single clickable find-similar view
 * that reports onNavClick. Every other group gets a FeedbackGroupView whose item clicks report
 * onFeedBackClick with that group.
 */
package com.alibaba.wireless.widget.feedback

import android.content.Context
import android.view.View

import com.alibaba.wireless.widget.feedback.model.FeedBackGroup
import com.alibaba.wireless.widget.feedback.model.FeedbackConstants
import com.alibaba.wireless.widget.feedback.view.FeedbackFindSimilarView
import com.alibaba.wireless.widget.feedback.view.FeedbackGroupView

object FeedbackGroupFactory {
    fun createView(context: Context, group: FeedBackGroup, callback: IFeedbackCallback): View {
        if (group.key == FeedbackConstants.FIND_SIMILAR) {
            val findSimilarView = FeedbackFindSimilarView(context)
            // The callback is set before setData, so it is in place by the time content is shown.
            findSimilarView.callback = {
                callback.onNavClick(group)
            }
            findSimilarView.setData(group)
            return findSimilarView
        }
        val groupView = FeedbackGroupView(context)
        groupView.setCallback { item ->
            callback.onFeedBackClick(group, item)
        }
        groupView.setData(group)
        return groupView
    }
}
