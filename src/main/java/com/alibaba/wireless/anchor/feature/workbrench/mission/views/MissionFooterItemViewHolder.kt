/*
 * Holds the footer row's container and title views, looked up by resource id through
 * KotlinEpoxyHolder's bind delegate for MissionFooterItemView.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.seller.R

class MissionFooterItemViewHolder : KotlinEpoxyHolder() {
    val itemView: ConstraintLayout by bind(R.id.anchor_mission_body_footer_item_container)
    val title : TextView by bind(R.id.footer_title)
}
