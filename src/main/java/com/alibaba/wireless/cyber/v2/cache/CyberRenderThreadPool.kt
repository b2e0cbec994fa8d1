package com.alibaba.wireless.cyber.v2.cache

import android.os.Handler
import android.os.Looper

/**
 * Where cyber rendering work runs: render steps run at once on the calling thread, and results
 * are attached to views on the main thread.
 */
object CyberRenderThreadPool {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun runNow(block: () -> Unit) {
        block()
    }

    /**
     * Runs at once when already on the main thread, else posts to it.
     */
    fun runInMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }
}
