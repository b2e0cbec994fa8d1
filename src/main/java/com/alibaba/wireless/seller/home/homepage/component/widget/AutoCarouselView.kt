/*
 * Wraps a ViewPager2 that pages through carousel cards on a timer and opens an item's link on tap.
 * A runnable posted on the pager moves one page forward every 3000 ms through the slow-scroll
 * helper, and at the end jumps back to page 0 without animation. setItems, attach and detach each
 * cancel any pending run before posting, so only one loop is queued.
 */
package com.alibaba.wireless.seller.home.homepage.component.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.wireless.nav.Navn
import com.alibaba.wireless.seller.home.homepage.component.model.ScrollIconData

class AutoCarouselView @Throws(
    IllegalAccessException::class,
    NoSuchFieldException::class,
    NoSuchMethodException::class
) constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var mComponent: ViewPager2? = null
    private var mCardAdapter: CarouselAdapter? = null
    /**
     * Pause before the next run. The runnable sets it to 0 after a wrap, and setItems or
     * reattaching reuse whatever value it last held.
     */
    private var delayTime = 3000.toLong()

    /**
     * 使用反射实现低速滑动
     */
    private var helper: ViewPager2SlowScrollHelper? = null


    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (null == mComponent) {
                return
            }
            // With 3 items on page 2, nextItem is 3, so the pager jumps to 0 and runs again at
            // once. It then animates to page 1 with a 3000 ms wait.
            val nextItem = mComponent!!.currentItem + 1
            if (nextItem == mCardAdapter!!.itemCount) {
                mComponent?.setCurrentItem(0, false)
                delayTime = 0
            } else {
                helper?.setCurrentItem(nextItem)
                delayTime = 3000
            }
            mComponent?.postDelayed(this, delayTime)
        }
    }

    init {
        mComponent = ViewPager2(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        mCardAdapter = CarouselAdapter { index ->
            mCardAdapter?.getItem(index)?.linkUrl?.let { url ->
                Navn.from().to(Uri.parse(url))
            }
        }
        mComponent?.apply {
            adapter = mCardAdapter
            setPageTransformer(FlipTransformer())

        }
        helper = ViewPager2SlowScrollHelper(mComponent!!, 1000)
        addView(mComponent!!)
    }

    fun setItems(items: List<ScrollIconData>) {
        mCardAdapter?.setData(items)
        mComponent?.removeCallbacks(autoScrollRunnable)
        mComponent?.postDelayed(autoScrollRunnable, delayTime)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mComponent?.removeCallbacks(autoScrollRunnable)
        mComponent?.postDelayed(autoScrollRunnable, delayTime)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mComponent?.removeCallbacks(autoScrollRunnable)
    }

}
