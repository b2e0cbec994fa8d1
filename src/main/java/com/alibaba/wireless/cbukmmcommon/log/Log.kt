package com.alibaba.wireless.cbukmmcommon.log

/**
 * The shared module's log: lines go to the platform log.
 */
object Log {
    private const val DEFAULT_TAG = "cbukmm"

    fun loge(tag: String = DEFAULT_TAG, msg: String) {
        android.util.Log.e(tag, msg)
    }
}
