package com.alibaba.wireless.anchor.createlive.support

/**
 * The page a create-live dialog was opened from; type is what is put in its arguments.
 */
enum class JumpFrom(val type: Int) {
    LIVE_CREATE(0),
    LIVE_ADVANCE(1)
}
