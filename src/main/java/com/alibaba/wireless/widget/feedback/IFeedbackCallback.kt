/*
 * Receives clicks from feedback views: an item choice, a navigation entry, or the background.
 */
package com.alibaba.wireless.widget.feedback

import com.alibaba.wireless.widget.feedback.model.FeedBackGroup
import com.alibaba.wireless.widget.feedback.model.FeedBackItem

interface IFeedbackCallback {
    fun onFeedBackClick(group: FeedBackGroup?, item: FeedBackItem?)
    fun onNavClick(group: FeedBackGroup?)
    fun onBackgroundClick()
}
