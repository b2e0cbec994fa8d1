/*
 * Holds the footer row's views, each looked up by id through KotlinEpoxyHolder's bind, for
 * CoinBodyBottomView to restyle and to listen for taps on itemView.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.seller.R

class CoinBodyBottomViewHolder : KotlinEpoxyHolder(){

    val itemView: ConstraintLayout by bind(R.id.id_anchor_workbrench_coin_body_bottom_view)
    /**
     * This view takes the background drawable in CoinBodyBottomView.bind; itemView's background is
     * never set there.
     */
    val childBgView: ConstraintLayout by bind(R.id.child_view_bg)

    val titleView: TextView by bind(R.id.item_title)
    val arrowView: ImageView by bind(R.id.item_arrow)
    val dividerView: View by bind(R.id.item_divider)

}
