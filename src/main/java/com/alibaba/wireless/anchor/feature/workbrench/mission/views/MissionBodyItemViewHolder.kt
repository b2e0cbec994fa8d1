/*
 * Holds typed references to the views of one mission row, and MissionBodyItem.bind() reads and
 * updates them. Each property gets its view by id through the bind delegate of KotlinEpoxyHolder.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.anchor.publish.component.ordering.view.StripeProgressBar
import com.alibaba.wireless.seller.R

class MissionBodyItemViewHolder: KotlinEpoxyHolder() {
    val missionHeader: FrameLayout by bind(R.id.mission_header2)
    /**
     * Despite its name, bound to the row's container layout; MissionBodyItem sets its background.
     */
    val itemView: ConstraintLayout by bind(R.id.anchor_mission_body_item_container)
    val leftContainer: FrameLayout by bind(R.id.left_container)
    val scoreBgView: ConstraintLayout by bind(R.id.socre_bg_container)
    val scoreText: TextView by bind(R.id.score_text)
    val subSocreText: TextView by bind(R.id.subscore_text)
    val title: TextView by bind(R.id.title)
    val desc: TextView by bind(R.id.desc)
    val itemBtn: TextView by bind(R.id.item_btn)
    val progressBarContainer: LinearLayout by bind(R.id.progress_bar_container)
    /**
     * Gets max 100 and, after layout, a progress value derived from completeRate.
     */
    val progressBar: StripeProgressBar by bind(R.id.item_progressbar)
    val percentage: TextView by bind(R.id.percentage)
    val finishedText: TextView by bind(R.id.finished_text)
    val flowTaskText: TextView by bind(R.id.flow_task_text)
    val rankContainer: ConstraintLayout by bind(R.id.rank_container)
    val rankText: TextView by bind(R.id.rank_text)
    /**
     * Main separator; the two below are the rank connectors, shown by row position.
     */
    val divider: View by bind(R.id.item_divider)
    val downDivider: View by bind(R.id.rank_down_divider)
    val upDivider: View by bind(R.id.rank_up_divider)
    val cardTitle:TextView by bind(R.id.card_title)
    /**
     * Shown only for a taskType prefix, which puts its title in taskTypeLeftCardTitle.
     */
    val taskTypeBgContainer: ConstraintLayout by bind(R.id.tasktype_bg_container)
    val taskTypeLeftCardTitle:TextView by bind(R.id.task_left_card_title)
}
