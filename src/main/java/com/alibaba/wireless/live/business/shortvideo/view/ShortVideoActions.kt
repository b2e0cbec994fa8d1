package com.alibaba.wireless.live.business.shortvideo.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.alibaba.wireless.widget.dialog.CustomDialog
import com.taobao.taolive.sdk.ui.component.AliVideoFrame

/**
 * Runs after a short video has played to its end: the video plays again from its start.
 */
internal class CompletionDelayTask(private val fragment: ShortVideoFragment) : Runnable {
    override fun run() {
        fragment.mLastPlayProgress = 0
        fragment.reloadVideo()
    }
}

/**
 * A tap on the player's error view: the video is loaded again (made once per tap).
 */
internal class VideoErrorClickAction(fragment: ShortVideoFragment) {
    init {
        fragment.reloadVideo()
    }
}

/**
 * The "exit" button of the network-error dialog closes the page.
 */
internal class ExitDialogCallback(private val activity: Activity) : CustomDialog.DialogCallback() {
    override fun onPositive() {
        activity.finish()
    }
}

/**
 * The frame over the short video that holds the page's component views; it follows the
 * fragment's life: shown on start, cleared on destroy, with the page arguments the components
 * read.
 */
class ComponentFrameManager(
    private val context: android.content.Context,
    private var container: ViewGroup?,
    private var videoFrame: AliVideoFrame?
) {
    var params: Map<String, String>? = null
        private set
    var resumed = false
        private set

    fun setParams(params: Map<String, String>?) {
        this.params = params
    }

    fun show() {
        container?.visibility = View.VISIBLE
    }

    fun resume() {
        resumed = true
    }

    fun pause() {
        resumed = false
    }

    fun stop() {
        resumed = false
    }

    fun destroy() {
        resumed = false
        container?.removeAllViews()
        container = null
        videoFrame = null
    }
}
