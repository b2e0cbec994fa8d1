/*
 * Gives each mission Epoxy model a builder-style extension on EpoxyController: it creates the
 * generated model, runs the caller's initializer on it and adds it to the controller, so models
 * are placed in call order.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.missionTabItem(modelInitializer: MissionTabItemBuilder.() -> Unit) {
    MissionTabItem_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.missionEmptyItem(modelInitializer: MissionEmptyItemBuilder.() -> Unit) {
    MissionEmptyItem_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.missionBodyItem(modelInitializer: MissionBodyItemBuilder.() -> Unit) {
    MissionBodyItem_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.missionFooterItemView(modelInitializer: MissionFooterItemViewBuilder.() -> Unit) {
    MissionFooterItemView_().apply(modelInitializer).addTo(this)
}
