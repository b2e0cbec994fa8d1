/*
 * Base for comment analyzers. It holds a list of filters, plus per-type hit counts and collected
 * messages that subclasses update, and reports hits and reached thresholds through DataCallback.
 * createAnalyzer always returns StringMatcherAnalyzer.
 */
package com.alibaba.wireless.livecore.util.message

abstract class MessageAnalyzer {
    companion object {
        fun createAnalyzer(): MessageAnalyzer {
            return StringMatcherAnalyzer()
        }
    }

    var messageFilters = mutableListOf<MessageFilter>()

    var feedbackCount = HashMap<String, Int>()

    var feedbackContent = HashMap<String, MutableList<String>>()

    /**
     * 分析文本
     */
    abstract fun analyzeMessage(msg: String, callback: DataCallback)

    interface DataCallback {
        fun onWarning(type: String)
        fun onThreshold(type: String)
    }

}
