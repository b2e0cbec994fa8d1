/*
 * Binds one mission row in an Epoxy list. The caller sets the public vars, and bind() reads them
 * all at once. bind() decides the row background and header, picks one left block (score, rank or
 * task type) from prefixItem, and builds a coloured HTML title from formatNames. It then sets the
 * action button, the progress bar and the side labels from action. Holders are reused between
 * rows, so most views are reset before each branch. Button clicks are throttled and passed to
 * clicklistener with an empty string.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.alibaba.wireless.anchor.feature.workbrench.mission.data.MissionPOJO
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.seller.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

abstract class MissionBodyItem : EpoxyModelWithHolder<MissionBodyItemViewHolder>() {

    /**
     * Its type selects the left block by exact, case-sensitive match against "score", "rank" or
     * "taskType".
     */
    var prefixItem: MissionPOJO.Model.Tab.Card.PrefixItem? = null

    /**
     * Each entry becomes one font span, in list order; null or empty gives an empty title.
     */
    var formatNames: List<MissionPOJO.Model.Tab.Card.FormatName>? = null

    var description: String = ""

    /**
     * Shown only on the first row, and only when neither null nor empty.
     */
    var cardTitle:String? = null

    /**
     * When true, hides the divider and left container and lets a non-empty action.reward show in
     * flowTaskText whatever the action type.
     */
    var aisHeader: Boolean = false

    /**
     * Picks the first-row background and header, and decides the rank connectors.
     */
    var boolFirstIndex: Boolean = false

    /**
     * Read only for a rank prefix on a row that is not the first.
     */
    var boolEndIndex: Boolean = false

    /**
     * When null, the button text, labels and progress bar keep whatever the reused holder last
     * showed.
     */
    var action: MissionPOJO.Model.Tab.Card.Action? = null

    var clicklistener: ((String) -> Unit)? = null

    private val imageService = ServiceManager.get(ImageService::class.java) as ImageService

    /**
     * Values matched against action.type; any other type leaves the progress, finished and
     * flow-task views hidden.
     */
    companion object {
        const val TASK_INIT = "task_init"//任务-立即参加
        const val TASK_PROCESSING = "task_processing"//任务-继续参加
        const val TASK_FINISH = "task_finish"//任务-领取奖励
        const val FLOW_TASK_INIT = "flow_task_init"//浮动任务-立即参加
        const val FLOW_TASK_PROCESSING = "flow_task_processing"//浮动任务-继续参加
        const val FLOW_TASK_EXCHANGE = "flow_task_exchange"//浮动任务-去兑换
    }

    override fun bind(holder: MissionBodyItemViewHolder) {
        super.bind(holder)
        holder.itemView.setBackgroundColor(Color.parseColor("#00ffffff"))

        if (boolFirstIndex) {
            holder.itemView.setBackgroundResource(R.drawable.anchor_coin_body_item_first_index1)
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffffff"))
        }
        if (aisHeader) {
            holder.divider.visibility = View.GONE
            holder.leftContainer.visibility = View.GONE
        }else{
            holder.leftContainer.visibility = View.VISIBLE
            holder.divider.visibility = View.VISIBLE
        }

        // cardTitle?.isNullOrEmpty() is null for a null title, and null is not equal to false, so
        // both null and "" hide the header.
        if (cardTitle?.isNullOrEmpty() == false&&boolFirstIndex) {
            holder.missionHeader.visibility = View.VISIBLE
            holder.cardTitle.setText(cardTitle)
        }else{
            holder.missionHeader.visibility = View.GONE
        }
        // A null prefixItem, or a type other than these three, leaves all prefix views hidden.
        holder.scoreBgView.visibility = View.GONE
        holder.rankContainer.visibility = View.GONE
        holder.taskTypeBgContainer.visibility = View.GONE
        holder.upDivider.visibility = View.GONE
        holder.downDivider.visibility = View.GONE
        // The safe calls on it make a null prefixItem match no branch.
        prefixItem.let {
            if (it?.type == "score") {
                holder.scoreBgView.visibility = View.VISIBLE
                holder.rankContainer.visibility = View.GONE
                holder.taskTypeBgContainer.visibility = View.GONE
                holder.scoreText.text = it.title
                holder.subSocreText.visibility = if (it.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                holder.subSocreText.text = it.subTitle
                // A score prefix shows the divider again even after aisHeader hid it.
                holder.divider.visibility = View.VISIBLE
            } else if (it?.type == "rank") {
                holder.rankContainer.visibility = View.VISIBLE
                holder.scoreBgView.visibility = View.GONE
                holder.taskTypeBgContainer.visibility = View.GONE
                holder.rankText.text = it.title
                holder.divider.visibility = View.GONE

                // The first row gets only the lower connector, the last only the upper, middle
                // rows both; for three rank rows, that is down, both, up. If a row is both first
                // and last, first wins.
                if (boolFirstIndex) {
                    holder.upDivider.visibility = View.GONE
                    holder.downDivider.visibility = View.VISIBLE
                } else if (boolEndIndex) {
                    holder.downDivider.visibility = View.GONE
                    holder.upDivider.visibility = View.VISIBLE
                } else {
                    holder.downDivider.visibility = View.VISIBLE
                    holder.upDivider.visibility = View.VISIBLE
                }

            }else if (it?.type == "taskType"){
                holder.rankContainer.visibility = View.GONE
                holder.scoreBgView.visibility = View.GONE
                holder.taskTypeBgContainer.visibility = View.VISIBLE
                holder.taskTypeLeftCardTitle.text = it.title
            }
        }
        holder.desc.text = description
        // For entries ("red","3") and ("gray","/5"), textStr becomes <font
        // color='red'>3</font><font color='gray'>/5</font>.
        var textStr = ""
        formatNames?.forEach {
            textStr += "<font color='${it.color}'>${it.text}</font>"
        }
        holder.title.text = Html.fromHtml(textStr)

        action?.let {
            holder.itemBtn.text = it.title
            // These three are hidden before the when, so only the matching branch turns one back
            // on.
            holder.progressBarContainer.visibility = View.GONE
            holder.finishedText.visibility = View.GONE
            holder.flowTaskText.visibility = View.GONE
            when (it.type) {
                FLOW_TASK_PROCESSING -> {
                    holder.flowTaskText.visibility = View.VISIBLE
                    holder.progressBarContainer.visibility = View.GONE
                    holder.flowTaskText.text = it.reward
                }
                FLOW_TASK_INIT -> {
                    holder.flowTaskText.visibility = View.VISIBLE
                    holder.progressBarContainer.visibility = View.GONE
                    holder.flowTaskText.text = it.reward
                }
                TASK_PROCESSING -> {
                    holder.finishedText.visibility = View.GONE
                    holder.progressBarContainer.visibility = View.VISIBLE
                    // completeRate is scaled to a percentage and truncated: 0.456 gives 45.6, then
                    // 45, shown as "45%".
                    holder.percentage.text = "${(it.completeRate * 100).toInt()}%"
                }
                TASK_INIT -> {
                    holder.progressBarContainer.visibility = View.VISIBLE
                    holder.finishedText.visibility = View.GONE
                    holder.percentage.text = "${(it.completeRate * 100).toInt()}%"
                }
                FLOW_TASK_EXCHANGE -> {
                    holder.flowTaskText.visibility = View.GONE
                    holder.progressBarContainer.visibility = View.GONE
                }
                TASK_FINISH -> {
                    holder.finishedText.text = it.reward
                    holder.progressBarContainer.visibility = View.GONE
                    holder.finishedText.visibility = View.VISIBLE
                }
            }
            // A max of 100 matches the completeRate * 100 scale used for the label and progress.
            holder.progressBar.setMax(100)
            // Progress is applied once the bar has been laid out
            holder.progressBar.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    holder.progressBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Progress is set for every action type, even when its container stays hidden.
                    holder.progressBar.setProgress((it.completeRate * 100).toInt())
                }

            })

            // An unrecognised display value leaves the button style from the previous bind.
            when (it.display) {
                "blue" -> {
                    holder.itemBtn.setBackgroundResource(R.drawable.anchor_mission_body_item_fill_btn)
                    holder.itemBtn.setTextColor(Color.parseColor("#FFFFFF"))
                }

                "gray" -> {
                    holder.itemBtn.setBackgroundResource(R.drawable.anchor_mission_body_item_finished_fill_btn)
                    holder.itemBtn.setTextColor(Color.parseColor("#FFFFFF"))
                }
                "white" -> {
                    holder.itemBtn.setBackgroundResource(R.drawable.anchor_mission_body_item_stroke_btn)
                    holder.itemBtn.setTextColor(Color.parseColor("#6027FF"))
                }
            }

        }
        // This runs after the action block, so for header rows it overrides the visibility that
        // block set; a null action gives an empty reward and skips it.
        if (aisHeader&&!TextUtils.isEmpty(action?.reward))
        {
            holder.flowTaskText.visibility = View.VISIBLE
            holder.flowTaskText.text = action?.reward?:null
        }
        // throttleFirst lets the first tap through and drops further taps for one second; taps at
        // 0 ms and 400 ms give a single callback.
        RxView.clicks(holder.itemBtn)
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                clicklistener?.invoke("")
            }
    }

}
