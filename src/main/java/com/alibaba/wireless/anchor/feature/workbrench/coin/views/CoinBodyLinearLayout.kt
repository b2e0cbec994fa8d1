/*
 * Turns an Epoxy Carousel into a vertical, non-snapping list for the coin body, with animation
 * cleared and a fixed size declared at construction. Callers set the background either as a flat
 * colour through isBg or as a resource through setBackgroundRes.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CoinBodyLinearLayout(context: Context): Carousel(context) {

    init {
        setAnimation(null)
        // This tells RecyclerView that adapter changes do not alter the list's own size.
        setHasFixedSize(true)
    }

    fun isBg(bg: Boolean){
        setBackgroundColor(if (bg) Color.parseColor("#F7F8FA") else Color.TRANSPARENT)
    }

    fun setBackgroundRes(res: Int) {
        // The resource is applied 50 ms later, so an isBg call made within that window is
        // overwritten.
        postDelayed(
            {
                setBackgroundResource(res)
            }, 50
        )
    }

    fun kingBg(bg: Boolean) {
    }

    /**
     * Items are stacked top to bottom, not reversed.
     */
    override fun createLayoutManager(): LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    // No snapping for this vertical list
    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? {
        return null
    }

}
