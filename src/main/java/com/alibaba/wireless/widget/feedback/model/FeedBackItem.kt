package com.alibaba.wireless.widget.feedback.model

/**
 * One choice of a feedback group, shown by its title.
 */
class FeedBackItem {
    var title: String? = null
}
