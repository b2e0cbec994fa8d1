/*
 * Builds a LevelViewPagerItemView_ model, runs the caller's block on it, then adds it to this
 * controller.
 */
package com.alibaba.wireless.anchor.feature.workbrench.level.views

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.levelViewPagerItemView(modelInitializer: LevelViewPagerItemViewBuilder.() -> Unit) {
    LevelViewPagerItemView_().apply(modelInitializer).addTo(this)
}
