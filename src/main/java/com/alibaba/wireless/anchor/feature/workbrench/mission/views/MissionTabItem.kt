/*
 * Epoxy model for one mission tab: bind picks the selected or default background from issellect,
 * shows currentIcon only when selected, loads titlePic into the icon through the ImageService
 * taken from ServiceManager, and forwards throttled row clicks to clicklistener.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views

import android.graphics.Color
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.seller.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

abstract class MissionTabItem : EpoxyModelWithHolder<MissionTabViewHolder>() {
    private val imageService = ServiceManager.get(ImageService::class.java)
    @EpoxyAttribute
    var issellect: Boolean = false
    @EpoxyAttribute
    var titlePic : String? = null
    @EpoxyAttribute
    var clicklistener: ((String)->Unit)? = null


    override fun bind(holder: MissionTabViewHolder) {
        super.bind(holder)

        // Alpha 00 makes the container transparent, so the tab's look comes from bgView's
        // drawable.
        holder.itemView.setBackgroundColor(Color.parseColor("#00ffffff"))

        // Both branches set the background and the icon visibility, so a reused holder never keeps
        // the previous tab's selection look.
        if (issellect){
            holder.bgView.setBackgroundResource(R.drawable.drawable_anchor_mission_tab_selected_bg)
            holder.currentIcon.visibility = View.VISIBLE
        }else{
            holder.bgView.setBackgroundResource(R.drawable.drawable_anchor_mission_tab_default_select_bg)
            holder.currentIcon.visibility = View.GONE
        }
        imageService.bindImage(holder.iconImage, titlePic)
        // Clicks within one second of an accepted click are dropped; the listener always receives
        // an empty string.
        RxView.clicks(holder.itemView)
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                clicklistener?.invoke("")
            }

    }
}
