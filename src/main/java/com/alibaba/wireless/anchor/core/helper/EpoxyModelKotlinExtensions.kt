/*
 * Builds a GridVertical3ViewNoSnap model, configures it with the initializer and adds it to this
 * controller.
 */
package com.alibaba.wireless.anchor.core.helper

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.gridVertical3ViewNoSnap(modelInitializer: GridVertical3ViewNoSnapModelBuilder.() -> Unit) {
    GridVertical3ViewNoSnapModel_().apply(modelInitializer).addTo(this)
}
