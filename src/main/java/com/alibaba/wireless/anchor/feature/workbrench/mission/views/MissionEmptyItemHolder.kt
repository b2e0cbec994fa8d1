/*
 * Holds the empty-state row's views, each looked up by resource id through KotlinEpoxyHolder's
 * bind delegate, so MissionEmptyItem can set nodatatext directly.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.seller.R

class MissionEmptyItemHolder : KotlinEpoxyHolder() {
    val itemView: ConstraintLayout by bind(R.id.anchor_mission_empty_item_container)
    val nodatatext: TextView by bind(R.id.nodata_text)
}
