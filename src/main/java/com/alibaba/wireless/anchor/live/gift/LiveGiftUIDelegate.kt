/*
 * Queues gift messages and plays their Lottie animations one at a time inside the given container.
 * showGiftLottie enqueues a message and posts giftShowRunnable only when no playback chain is
 * running. Each finished or cancelled animation posts the runnable again until the queue is empty,
 * and then isGiftAnimationPlaying returns to false. release drops any pending post and all queued
 * gifts.
 */
package com.alibaba.wireless.anchor.live.gift

import android.animation.Animator
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.wireless.util.Handler_

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

class LiveGiftUIDelegate(container: FrameLayout?,callback: IGiftNotifyCallback?) {
    /**
     * 礼物展示队列
     */
    private var gifts: PriorityBlockingQueue<GiftContentMessage> = PriorityBlockingQueue(11, Comparator { o1, o2 -> o1.giftPrority.minus(o2.giftPrority) })

    /**
     * 是否正在播放礼物动画
     */
    var isGiftAnimationPlaying = AtomicBoolean(false)

    var giftShowRunnable: Runnable = Runnable {
        isGiftAnimationPlaying.set(true)
        // If the queue is found empty, the elvis branch clears the playing flag so the next
        // showGiftLottie can start a new chain.
        gifts.poll()?.let { giftMessage ->
            container?.removeAllViews()
            container?.visibility = View.VISIBLE
            val animationView = LottieAnimationView(container?.context)
            animationView.setAnimationFromUrl(giftMessage.giftResourceUrl)
            animationView.repeatCount = 0
            container?.addView(animationView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {
                    isGiftAnimationPlaying.set(true)
                    callback?.onGifShowCallback()
                }

                override fun onAnimationEnd(p0: Animator?) {
                    container?.visibility = View.GONE
                    container?.removeAllViews()
                    callback?.onGifDismissCallback()
                    // While gifts remain, the flag stays true, so showGiftLottie only enqueues and
                    // this listener starts the next playback.
                    if (gifts.isEmpty()) {
                        isGiftAnimationPlaying.set(false)
                    } else {
                        Handler_.getInstance().post(giftShowRunnable)
                    }
                }

                override fun onAnimationCancel(p0: Animator?) {
                    container?.visibility = View.GONE
                    container?.removeAllViews()
                    callback?.onGifDismissCallback()
                    // On cancel the next queued gift is started as on end.
                    if (gifts.isEmpty()) {
                        isGiftAnimationPlaying.set(false)
                    } else {
                        Handler_.getInstance().post(giftShowRunnable)
                    }
                }

                override fun onAnimationRepeat(p0: Animator?) {}
            })
            animationView.playAnimation()
        } ?: isGiftAnimationPlaying.set(false)
    }

    fun showGiftLottie(msg: GiftContentMessage?) {
        // A message without a resource URL is dropped because there is nothing to animate.
        if (msg == null || TextUtils.isEmpty(msg.giftResourceUrl))
            return
        gifts.add(msg)
        // compareAndSet lets only one caller start the chain. While the flag is true, new messages
        // wait in the queue.
        if (isGiftAnimationPlaying.compareAndSet(false, true)) {
            Handler_.getInstance().post(giftShowRunnable)
        }
    }

    fun release() {
        Handler_.getInstance().removeCallbacks(giftShowRunnable)
        gifts.clear()
    }
}
