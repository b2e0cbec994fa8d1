/*
 * Holds the group key that selects the find-similar view.
 */
package com.alibaba.wireless.widget.feedback.model

object FeedbackConstants {
    const val FIND_SIMILAR = "findSimilar"
}
