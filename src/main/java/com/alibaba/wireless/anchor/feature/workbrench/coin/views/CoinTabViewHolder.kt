/*
 * Holds the views of one coin tab, each tied to its layout id through KotlinEpoxyHolder's bind
 * delegate, for CoinTabView.bind to fill.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.anchor.publish.component.ordering.view.StripeProgressBar
import com.alibaba.wireless.seller.R

class CoinTabViewHolder : KotlinEpoxyHolder() {
    /**
     * Root layout whose clicks CoinTabView throttles and forwards.
     */
    val itemView : ConstraintLayout by bind(R.id.id_anchor_workbrench_coin_tab_view)
    val titleView : TextView by bind(R.id.item_title)
    val bgView : ImageView by bind(R.id.item_bg)
    val coinView : CustomAnimScoreTextView by bind(R.id.item_coin)
    val progressbarView : StripeProgressBar by bind(R.id.item_progressbar)
    /**
     * Image whose rotationY CoinTabView flips and resets.
     */
    val cardDoubleScore : ImageView by bind(R.id.item_double_score)
}
