package com.alibaba.wireless.widget.feedback.model

/**
 * What the feedback panel shows: its groups, top to bottom.
 */
class FeedBackInfo {
    var groups: List<FeedBackGroup> = emptyList()
}
