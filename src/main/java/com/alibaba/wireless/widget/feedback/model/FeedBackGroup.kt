package com.alibaba.wireless.widget.feedback.model

/**
 * A group of the feedback panel: its key (FeedbackConstants.FIND_SIMILAR makes it a find-similar
 * entry), title, picture and choices.
 */
class FeedBackGroup {
    var key: String? = null
    var title: String? = null
    var pic: String? = null
    var items: List<FeedBackItem> = emptyList()
}
