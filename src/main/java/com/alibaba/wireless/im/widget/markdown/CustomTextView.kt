/*
 * A text view that ties one AnimatedImageSpan's fading to window attachment. Attaching restarts
 * the animation, while detaching or clear stops it and hides the drawable.
 */
package com.alibaba.wireless.im.widget.markdown

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import java.lang.ref.WeakReference

class CustomTextView(context: Context) : AppCompatTextView(context) {

    /**
     * Held weakly so the view does not keep the span alive; once the span is collected, these
     * calls do nothing.
     */
    private var animatedImageSpanRef: WeakReference<AnimatedImageSpan>? = null

    fun setAnimatedImageSpanRef(span: AnimatedImageSpan) {
        animatedImageSpanRef = WeakReference(span)
    }

    fun getAnimatedSpan(): AnimatedImageSpan? {
        if (animatedImageSpanRef != null) {
            return animatedImageSpanRef?.get()
        }
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val span = animatedImageSpanRef?.get()
        span?.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val span = animatedImageSpanRef?.get()
        span?.clear()
    }

    /**
     * clear cycle animation
     */
    fun clear() {
        val span = animatedImageSpanRef?.get()
        span?.clear()
    }
}
