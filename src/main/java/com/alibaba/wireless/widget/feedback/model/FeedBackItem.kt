package com.alibaba.wireless.widget.feedback.model

/**
 * One choice of a feedback group, shown by its title (field name ours).
 */
class FeedBackItem {
    var title: String? = null
}
