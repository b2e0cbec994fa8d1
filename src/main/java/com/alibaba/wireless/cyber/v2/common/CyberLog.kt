/*
 * Logs under the tag CyberV2 and puts the calling thread name before each message, as in "thread:
 * main, msg".
 */
package com.alibaba.wireless.cyber.v2.common

import com.alibaba.wireless.core.util.Log

private const val TAG = "CyberV2"

object CyberLog {

    fun d(message: String) {
        Log.d(TAG, "thread: ${Thread.currentThread().name}" + ", " + message)
    }

    fun e(message: String) {
        Log.e(TAG, "thread: ${Thread.currentThread().name}" + ", " + message)
    }
}
