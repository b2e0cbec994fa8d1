/*
 * Holds the header row's container, title, label and arrow views, each resolved by id through
 * KotlinEpoxyHolder's bind delegate, for CoinHeadView to colour and attach clicks to.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.seller.R

class CoinHeadViewHolder : KotlinEpoxyHolder() {
    val itemView by bind<ConstraintLayout>(R.id.id_anchor_workbrench_coin_item_head_view)
    val titleView by bind<TextView>(R.id.item_title)
    val labelView by bind<TextView>(R.id.item_label)
    val arrowView by bind<ImageView>(R.id.item_arrow)
}
