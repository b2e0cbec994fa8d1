/*
 * Epoxy model for the mission list's empty-state row: bind writes noDataText into the holder's
 * nodata_text view, and its @EpoxyAttribute fields take part in Epoxy's change detection.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService

abstract class MissionEmptyItem : EpoxyModelWithHolder<MissionEmptyItemHolder >() {
    private val imageService = ServiceManager.get(ImageService::class.java)
    @EpoxyAttribute
    var noDataText : String? = null
    @EpoxyAttribute
    var clicklistener: ((String)->Unit)? = null

    override fun bind(holder: MissionEmptyItemHolder) {
        super.bind(holder)
        // A null noDataText leaves the view empty.
        holder.nodatatext.text = noDataText
    }
}
