/*
 * Kotlin builder helpers for EpoxyController: each creates the generated model, runs the caller's
 * lambda on it to set attributes, then adds it to the controller.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import com.airbnb.epoxy.EpoxyController

/**
 * Being inline, the lambda is inlined at the call site; attributes are set before addTo, so the
 * model joins the controller already configured.
 */
inline fun EpoxyController.coinDividerView(modelInitializer: CoinDividerViewBuilder.() -> Unit) {
    CoinDividerView_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.coinBodyTitleView(modelInitializer: CoinBodyTitleViewBuilder.() -> Unit) {
    CoinBodyTitleView_().apply(modelInitializer).addTo(this)
}

/**
 * The lambda sets CoinTabView's Epoxy attributes, such as cIndex and listSize, that drive the
 * staggered flip.
 */
inline fun EpoxyController.coinTabView(modelInitializer: CoinTabViewBuilder.() -> Unit) {
    CoinTabView_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.coinBodyBottomView(modelInitializer: CoinBodyBottomViewBuilder.() -> Unit) {
    CoinBodyBottomView_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.coinHeadView(modelInitializer: CoinHeadViewBuilder.() -> Unit) {
    CoinHeadView_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.coinBodySecondDoubleScoreHeaderView(modelInitializer: CoinBodySecondDoubleScoreHeaderViewBuilder.() -> Unit) {
    CoinBodySecondDoubleScoreHeaderView_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.coinBodyItemView(modelInitializer: CoinBodyItemViewBuilder.() -> Unit) {
    CoinBodyItemView_().apply(modelInitializer).addTo(this)
}

/**
 * Unlike the others, this one uses the Model-suffixed builder and generated class.
 */
inline fun EpoxyController.coinBodyLinearLayout(modelInitializer: CoinBodyLinearLayoutModelBuilder.() -> Unit) {
    CoinBodyLinearLayoutModel_().apply(modelInitializer).addTo(this)
}
