package com.alibaba.wireless.livecore.util.message

/**
 * One kind of viewer complaint about the stream (its type is the key of the analyzer's counts):
 * a comment is caught when it holds one of the type's keywords. The keywords and the number of
 * caught comments that raise the alarm come from the remote config; until it arrives no keyword
 * is known and the alarm count is DEFAULT_THRESHOLD.
 */
abstract class MessageFilter(val type: String) {

    var threshold: Int = DEFAULT_THRESHOLD

    var keyList: List<String> = emptyList()

    fun interceptor(msg: String): Boolean {
        return keyList.any { it.isNotEmpty() && msg.contains(it) }
    }

    companion object {
        const val DEFAULT_THRESHOLD = 3
    }
}

/** Complaints about a blurred picture. */
class DefinitionMessageFilter : MessageFilter("definition")

/** Complaints about the stream running behind. */
class DelayMessageFilter : MessageFilter("delay")

/** Complaints about the stream stalling. */
class LagMessageFilter : MessageFilter("lag")

/** Complaints about a black screen. */
class BlackScreenMessageFilter : MessageFilter("blackScreen")
