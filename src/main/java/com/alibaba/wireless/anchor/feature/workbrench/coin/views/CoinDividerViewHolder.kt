/*
 * Holds the single divider container view, resolved by id, for CoinDividerView.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.seller.R

class CoinDividerViewHolder : KotlinEpoxyHolder() {
    val itemView by bind<ConstraintLayout>(R.id.id_anchor_workbrench_coin_item_divider_view)
}
