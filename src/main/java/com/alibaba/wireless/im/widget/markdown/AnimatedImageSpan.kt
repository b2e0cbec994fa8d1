/*
 * Draws a drawable inside text, centred on the line's middle, while an endless animator fades its
 * alpha down and back up. Each frame reassigns the TextView's text so the span is drawn again, and
 * clear stops the fade and hides the drawable.
 */
package com.alibaba.wireless.im.widget.markdown

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

class AnimatedImageSpan(drawable: Drawable, private val tv: TextView) : DynamicDrawableSpan() {
    private val mDrawable: Drawable = drawable
    private var animator: ValueAnimator? = null

    init {
        // Goes from 1 to 0 in 480 ms, then back, forever; alpha is value * 255, so 0.5 gives 127.
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animation ->
                val value = animation?.animatedValue as Float
                mDrawable.alpha = (value * 255).toInt()
                tv.text = tv.text
            }
            duration = 480
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        startAnimation()
    }

    fun startAnimation() {
        if (animator != null) {
            animator?.start()
        }
    }

    override fun getDrawable(): Drawable {
        return mDrawable
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val b = drawable
        val fm = paint.fontMetricsInt

        val ascent = fm.ascent
        val descent = fm.descent

        // This is twice the line's middle. With y=100, ascent=-30 and descent=10 it is 180, so the
        // middle is 90, and a bounds.bottom of 20 puts the top at 80.
        val dtop = y + descent + y + ascent

        val helf = b.bounds.bottom / 2
        val drawableTop = dtop / 2 - helf

        canvas.save()
        canvas.translate(x, drawableTop.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    /**
     * Leaves the drawable fully transparent. startAnimation can resume the fade, because the
     * update listener sets the alpha again.
     */
    fun clear() {
        if (animator != null) {
            animator!!.cancel()
        }
        mDrawable.alpha = 0
        tv.invalidate()
    }

}
