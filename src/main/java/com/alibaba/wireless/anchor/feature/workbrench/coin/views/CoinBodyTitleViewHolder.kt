/*
 * Holds the row container, title and label views for CoinBodyTitleView, each resolved by id
 * through KotlinEpoxyHolder's bind delegate.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.seller.R

class CoinBodyTitleViewHolder : KotlinEpoxyHolder() {
    val itemView by bind<ConstraintLayout>(R.id.id_anchor_workbrench_coin_body_title_view)
    val titleView by bind<TextView>(R.id.item_title)
    val labelView by bind<TextView>(R.id.item_label)
}
