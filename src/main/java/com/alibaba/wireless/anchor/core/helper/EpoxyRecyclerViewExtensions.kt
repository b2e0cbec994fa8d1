package com.alibaba.wireless.anchor.core.helper

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Gives this list a controller whose buildModels runs the block, and builds once; each
 * requestModelBuild() on the list runs the block again. (Epoxy 4's EpoxyRecyclerView has a member
 * of the same name that does the same, and Kotlin prefers it at the call sites.)
 */
fun EpoxyRecyclerView.withModels(buildModelsCallback: EpoxyController.() -> Unit) {
    setControllerAndBuildModels(object : EpoxyController() {
        override fun buildModels() {
            buildModelsCallback()
        }
    })
}
