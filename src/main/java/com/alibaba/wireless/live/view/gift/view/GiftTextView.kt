/*
 * Builds a horizontal strip of a 20 dp gift picture and one line of white text on a translucent
 * black background, then slides it once across the screen. setImageView, setTitle and setLiveUrl
 * fill it in before startMarquee; the listener given at construction fires when the slide ends,
 * and a tap opens the link set last.
 */
package com.alibaba.wireless.live.view.gift.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.nav.Navn
import com.alibaba.wireless.util.DisplayUtil

/**
 * A gift notice line: the gift's picture and the notice text, running across once (marquee); when
 * the run ends, onAnimationListener is told. A tap opens the room's link.
 */
class GiftTextView(context: Context, private val onAnimationListener: (() -> Unit)? = null) :
    LinearLayout(context) {

    private val imageView = ImageView(context)
    private val titleView = TextView(context)
    /**
     * Stays empty until setLiveUrl is called; the tap handler checks for emptiness, so a strip
     * without a link ignores taps.
     */
    private var liveUrl: String = ""

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // ARGB value: alpha 0x99 (153 of 255, about 60%) over black; toInt() is needed because the
        // literal is a Long beyond Int range.
        setBackgroundColor(0x99000000.toInt())
        val size = DisplayUtil.dipToPixel(20f)
        addView(imageView, LayoutParams(size, size))
        titleView.setTextColor(0xFFFFFFFF.toInt())
        titleView.setSingleLine()
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            if (!TextUtils.isEmpty(liveUrl)) {
                Navn.from(context).to(Uri.parse(liveUrl))
            }
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setLiveUrl(url: String) {
        liveUrl = url
    }

    fun setImageView(url: String) {
        // If no ImageService is registered, the ?. call skips binding and the picture stays empty.
        ServiceManager.get(ImageService::class.java)?.bindImage(imageView, url)
    }

    /** Runs the line from the right edge of the screen out past the left. */
    fun startMarquee() {
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        // Moves from x = screen width (just off the right edge) to x = minus screen width; on a
        // 1080 px screen the strip travels 2160 px in 6 s.
        val animation = TranslateAnimation(screenWidth, -screenWidth, 0f, 0f)
        animation.duration = 6000
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                onAnimationListener?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        startAnimation(animation)
    }
}
