/*
 * Epoxy model for a divider line whose only bound state is its colour, which depends on isking.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.graphics.Color
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CoinDividerView : EpoxyModelWithHolder<CoinDividerViewHolder>() {
    @EpoxyAttribute
    var isking: Boolean = false

    override fun bind(holder: CoinDividerViewHolder) {
        super.bind(holder)
        // The divider colour follows the same isking switch as the neighbouring coin rows.
        if(isking){
            holder.itemView?.setBackgroundColor(Color.parseColor("#E5D8C1"))
        }else{
            holder.itemView?.setBackgroundColor(Color.parseColor("#F7F8FA"))
        }
    }
}
