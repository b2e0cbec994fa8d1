/*
 * An Epoxy model that draws one page of a level carousel: the caller sets its public properties,
 * then bind() copies them into a ViewPagerItemViewHolder. The grade string picks one of three
 * color schemes for the title shader, text colors and achievement backgrounds. Tips, achievements,
 * apply and VIP views are shown or hidden depending on whether their strings are empty. Taps on
 * the whole item and on the apply image are throttled and passed to the listeners. Four images are
 * loaded through the shared ImageService at the end of bind.
 */
package com.alibaba.wireless.anchor.feature.workbrench.level.views

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.alibaba.wireless.anchor.core.helper.KotlinEpoxyHolder
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.image.fresco.view.AlibabaImageView
import com.alibaba.wireless.livecore.view.AutoScrollTextView
import com.alibaba.wireless.seller.R
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

abstract class LevelViewPagerItemView : EpoxyModelWithHolder<LevelViewPagerItemView.ViewPagerItemViewHolder>() {

    /**
     * Looked up once when the model is created and used only by the four bindImage calls at the
     * end of bind().
     */
    private val imageService = ServiceManager.get(ImageService::class.java)

    var title: String? = null
    var label:String? = null

    var grade: String? = null
    var tips: String? = null
    /**
     * bind() always invokes these listeners with an empty string, so receivers cannot tell pages
     * apart by the argument.
     */
    var applyclicklistener: ((String) -> Unit)? = null
    var coinclicklistener: ((String) -> Unit)? = null
    var rightclicklistener: ((String) -> Unit)? = null

    var background: String? = null
    var icon: String? = null
    var scoreicon:String? = null
    var applyicon:String? = null
    var islock:Boolean = false
    /**
     * Shows the current-page marker, and in grade "4" it also switches label and tips to a muted
     * color.
     */
    var current:Boolean = false
    var isking:Boolean = false
    var applytitle:String? = null
    var achieve01:String? = null
    var achieve02:String? = null

    override fun bind(holder: ViewPagerItemViewHolder) {
        super.bind(holder)
        // throttleFirst lets only the first tap in each one-second window through; a second tap
        // 300 ms later is dropped. A new subscription is made on each bind.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            this.rightclicklistener?.invoke("")
        }
        RxView.clicks(holder.applyView).throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            this.applyclicklistener?.invoke("")
        }

        holder.titleView.text = this.title
        holder.labelView.text = this.label

        // TextUtils.isEmpty treats null the same as "", so tips that are missing or blank remove
        // the view from the layout.
        holder.tipsView.visibility = if(TextUtils.isEmpty(this.tips)){ View.GONE }else{ View.VISIBLE }
        holder.tipsView.setSpeed(1.5)

        // INVISIBLE rather than GONE, so the apply title keeps its space and the layout around it
        // does not shift when it is blank.
        holder.applyTitleView.visibility = if (TextUtils.isEmpty(this.applytitle)) { View.INVISIBLE }else{ View.VISIBLE }
        holder.applyTitleView.text = this.applytitle

        holder.achieveView01.visibility = if (TextUtils.isEmpty(this.achieve01)) { View.GONE }else{ View.VISIBLE }
        holder.achieveView01.text = achieve01
        holder.achieveView02.visibility = if (TextUtils.isEmpty(this.achieve02)) { View.GONE }else{ View.VISIBLE }
        holder.achieveView02.text = achieve02

        // Grade is compared as a string, so null or any value other than "3" or "4" uses the else
        // scheme. Each branch sets a vertical gradient on the title paint, running from y=0 to
        // y=textSize. With a 42px text size, the colors blend over the first 42px and CLAMP holds
        // the end color below that.
        when (this.grade) {
            "3" -> {
                var gradient = LinearGradient(0f, 0f, 0f, holder.titleView.paint.textSize, Color.WHITE, Color.WHITE, Shader.TileMode.CLAMP)
                holder.titleView.paint.shader = gradient
                // Setting the shader on the paint does not redraw the view by itself; invalidate()
                // makes the new gradient visible.
                holder.titleView.invalidate()
                holder.labelView.setTextColor(Color.WHITE)
                holder.tipsView.setTextColor(Color.WHITE)

                // Every branch sets the tips color before calling init() and setTextAndScroll()
                // with the same tips text.
                holder.tipsView.init()
                holder.tipsView.setTextAndScroll(this.tips)
                holder.achieveView01.setTextColor(Color.parseColor("#E7C8FA"))
                holder.achieveView02.setTextColor(Color.parseColor("#E7C8FA"))
                holder.achieveView03.setTextColor(Color.parseColor("#E7C8FA"))
                holder.achieveView01.setBackgroundResource(R.drawable.anchor_workbrench_level_achieve_bg3)
                holder.achieveView02.setBackgroundResource(R.drawable.anchor_workbrench_level_achieve_bg3)
                holder.achieveView03.setBackgroundResource(R.drawable.anchor_workbrench_level_achieve_bg3)
            }
            "4" -> {
                var gradient = LinearGradient(0f, 0f, 0f, holder.titleView.paint.textSize, Color.parseColor("#FFF4DB"), Color.parseColor("#D9AF6A"), Shader.TileMode.CLAMP)
                holder.titleView.paint.shader = gradient
                holder.titleView.invalidate()
                // Only grade "4" depends on current. The other schemes use the same label and tips
                // colors on every page.
                if(current){
                    holder.labelView.setTextColor(Color.parseColor("#DCCFC6"))
                    holder.tipsView.setTextColor(Color.parseColor("#DCCFC6"))
                }else{
                    // Unlike the other branches, grade "4" leaves the tips color on white or the
                    // muted tone and never uses a dark color.
                    holder.labelView.setTextColor(Color.WHITE)
                    holder.tipsView.setTextColor(Color.WHITE)
                }

                holder.tipsView.init()
                holder.tipsView.setTextAndScroll(this.tips)
                holder.achieveView01.setTextColor(Color.parseColor("#DCCFC6"))
                holder.achieveView02.setTextColor(Color.parseColor("#DCCFC6"))
                holder.achieveView03.setTextColor(Color.parseColor("#DCCFC6"))
                holder.achieveView01.setBackgroundResource(R.drawable.anchor_workbrench_level_achieve_bg4)
                holder.achieveView02.setBackgroundResource(R.drawable.anchor_workbrench_level_achieve_bg4)
                holder.achieveView03.setBackgroundResource(R.drawable.anchor_workbrench_level_achieve_bg4)
            }
            else -> {
                var gradient = LinearGradient(0f, 0f, 0f, holder.titleView.paint.textSize, Color.parseColor("#222222"), Color.parseColor("#222222"), Shader.TileMode.CLAMP)
                holder.titleView.paint.shader = gradient
                holder.titleView.invalidate()
                holder.labelView.setTextColor(Color.parseColor("#899E9D"))
                holder.tipsView.setTextColor(Color.parseColor("#273140"))

                holder.tipsView.init()
                holder.tipsView.setTextAndScroll(this.tips)
                holder.achieveView01.setTextColor(Color.parseColor("#273140"))
                holder.achieveView02.setTextColor(Color.parseColor("#273140"))
                holder.achieveView03.setTextColor(Color.parseColor("#273140"))
                holder.achieveView01.setBackgroundResource(R.drawable.anchor_workbrench_level_achieve_bg)
                holder.achieveView02.setBackgroundResource(R.drawable.anchor_workbrench_level_achieve_bg)
                holder.achieveView03.setBackgroundResource(R.drawable.anchor_workbrench_level_achieve_bg)
            }
        }

        // Short tips fit without scrolling
        if (holder.tipsView.text.length < 20) {
            // This runs after setTextAndScroll in every branch, so it overrides the scroll just
            // started. A 12-character tip stops scrolling, while a 25-character tip keeps moving.
            holder.tipsView.stopScroll()
        }

        holder.currentView.visibility = if(this.current){ View.VISIBLE }else{ View.GONE }
        holder.lockView.visibility = if(this.islock){ View.VISIBLE }else{ View.GONE }

        // The VIP and apply images are shown only when their URL strings are non-empty. The apply
        // title's visibility follows applytitle on its own.
        holder.vipView.visibility = if(!TextUtils.isEmpty(this.scoreicon)){ View.VISIBLE }else{ View.GONE }
        holder.applyView.visibility = if(!TextUtils.isEmpty(this.applyicon)){ View.VISIBLE }else{ View.GONE }


        // The casts work because AlibabaImageView is used as an ImageView here. bindImage is
        // called even when the URL is null or empty.
        imageService.bindImage(holder.iconView as ImageView, icon)
        imageService.bindImage(holder.bgView as ImageView, background)
        imageService.bindImage(holder.applyView as ImageView, applyicon)
        imageService.bindImage(holder.vipView as ImageView, scoreicon)

    }

    /**
     * Each view is found by its id in the item layout through KotlinEpoxyHolder's bind delegate.
     */
    class ViewPagerItemViewHolder : KotlinEpoxyHolder() {

        val itemView: ConstraintLayout by bind(R.id.id_anchor_workbrench_level_viewpager_item_view)

        val bgView: AlibabaImageView by bind(R.id.item_bg)
        val titleView: TextView by bind(R.id.item_title)
        val labelView: TextView by bind(R.id.item_label)

        val achieveView01: TextView by bind(R.id.item_achieve_01)
        val achieveView02: TextView by bind(R.id.item_achieve_02)
        /**
         * bind() gives achieveView03 the scheme's text color and background, but never sets its
         * text or visibility.
         */
        val achieveView03: TextView by bind(R.id.item_achieve_03)

        val iconView: AlibabaImageView by bind(R.id.item_icon)
        val lockView: ImageView by bind(R.id.item_lock)
        val applyView: AlibabaImageView by bind(R.id.item_apply)
        val applyTitleView: TextView by bind(R.id.item_apply_text)
        val vipView: AlibabaImageView by bind(R.id.item_vip)

        val tipsView: AutoScrollTextView by bind(R.id.item_tips)

        val currentView:ImageView by bind(R.id.item_current)

    }
}
