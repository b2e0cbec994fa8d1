/*
 * Holds the views of the double-score header row, each resolved by id through KotlinEpoxyHolder's
 * bind delegate. CoinBodySecondDoubleScoreHeaderView sets their images, text colour and
 * background, and animates upImage and animateView.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.seller.R

class CoinBodySecondDoubleScoreHeaderViewHolder : KotlinEpoxyHolder() {
    val itemView by bind<ConstraintLayout>(R.id.anchor_workbrench_coin_body_double_score_header_view)
    val doubleImage by bind<ImageView>(R.id.item_double_tilp)
    val titleText by bind<TextView>(R.id.item_title)
    val upImage by bind<ImageView>(R.id.imageView4)
    val animateView by bind<View>(R.id.animate_view)
    val bgImg by bind<ImageView>(R.id.imageView2)
    val rightImage by bind<ImageView>(R.id.right_go_img)
}
