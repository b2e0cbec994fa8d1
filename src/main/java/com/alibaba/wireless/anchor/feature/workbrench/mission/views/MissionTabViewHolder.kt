/*
 * Holds a mission tab's views, looked up by resource id through KotlinEpoxyHolder's bind delegate:
 * the container that takes clicks, bgView for the selection background, iconImage for titlePic and
 * currentIcon as the selected marker.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.seller.R

class MissionTabViewHolder : KotlinEpoxyHolder() {
    val itemView: ConstraintLayout by bind(R.id.anchor_mission_tab_view_container)
    val bgView: FrameLayout by bind(R.id.background_view)
    val iconImage : ImageView by bind(R.id.icon_image)
    val currentIcon : ImageView by bind(R.id.current_icon)
}
