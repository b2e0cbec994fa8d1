/*
 * Epoxy model for the mission footer row: bind shows title in footer_title and forwards clicks on
 * the whole row container to clicklistener.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

abstract class MissionFooterItemView: EpoxyModelWithHolder<MissionFooterItemViewHolder>() {
    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var clicklistener: ((String)->Unit)? = null

    override fun bind(holder: MissionFooterItemViewHolder) {
        super.bind(holder)

        holder.title.text = title
        // throttleFirst passes the first click and drops the rest for one second on the main
        // thread, so a quick double tap calls the listener once.
        RxView.clicks(holder.itemView)
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                // The listener always gets an empty string; with no listener the click does
                // nothing.
                clicklistener?.invoke("")
            }

    }
}
