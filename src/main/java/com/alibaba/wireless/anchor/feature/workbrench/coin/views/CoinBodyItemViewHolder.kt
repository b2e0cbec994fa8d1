/*
 * Holds the metric row's views, looked up by id through KotlinEpoxyHolder's bind, which
 * CoinBodyItemView fills on every bind. There, labelView only ever receives a colour, never text.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.anchor.publish.component.ordering.view.StripeProgressBar
import com.alibaba.wireless.seller.R

class CoinBodyItemViewHolder : KotlinEpoxyHolder(){

    val itemView: ConstraintLayout by bind(R.id.id_anchor_workbrench_coin_body_item_view)
    val titleView: TextView by bind(R.id.item_title)
    val coinView: TextView by bind(R.id.item_coin)
    val coinTotelView: TextView by bind(R.id.item_coin_totel)
    val compareView: TextView by bind(R.id.item_compare)
    val labelView: TextView by bind(R.id.item_label)
    val achieveView: TextView by bind(R.id.item_achieve)
    val dividerView: View by bind(R.id.item_divider)
    /**
     * CoinBodyItemView sets this bar's max directly and sets progress and extraProgress after its
     * next layout.
     */
    val progressbarView: StripeProgressBar by bind(R.id.item_progressbar)
    val upImage: ImageView by bind(R.id.up_image)

}
