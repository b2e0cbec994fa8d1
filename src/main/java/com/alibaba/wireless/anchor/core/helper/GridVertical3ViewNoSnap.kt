/*
 * Epoxy carousel view that lays its child models out as a vertical three-column grid instead of a
 * horizontal row, with no snapping. Two model props set its background: setKing chooses between
 * two drawables, and setTransparentColor later clears the background when true.
 */
package com.alibaba.wireless.anchor.core.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.alibaba.wireless.seller.R

@ModelView(
    defaultLayout = R.layout.find_epoxy_grid_3_vertical_no_snap,
    saveViewState = false
)
class GridVertical3ViewNoSnap @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Carousel(context, attrs) {


    init {
        animation = null
        setHasFixedSize(true)
    }

    /**
     * Replaces the carousel's default horizontal layout manager, so models fill rows of three and
     * scroll vertically.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
    }

    /**
     * Returning null turns off the snap helper the carousel would otherwise attach.
     */
    override fun getSnapHelperFactory(): Nothing? {
        return null
    }

    @ModelProp
    fun setKing(isking: Boolean) {
        if (isking) {
            setBackgroundResource(R.drawable.anchor_workbrench_coin_tab_king_bg)
        } else {
            setBackgroundResource(R.drawable.anchor_workbrench_coin_tab_bg)
        }
    }

    @ModelProp
    fun setTransparentColor(ts: Boolean) {
        // The 50 ms post runs after the current bind, so a true value overrides a drawable that
        // setKing set during the same bind; false leaves the background as it is.
        postDelayed({
            if (ts) {
                setBackgroundColor(Color.TRANSPARENT)
                setBackgroundResource(0)
            }
        }, 50)
    }
}
