/*
 * Declares the chainable setters of the coin body list model: its key, padding, background flag
 * and resource, and its nested row models. CoinBodyLinearLayoutModel_ implements each one.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Chainable setup for a CoinBodyLinearLayoutModel_; each method returns the builder.
 */
public interface CoinBodyLinearLayoutModelBuilder {

    CoinBodyLinearLayoutModelBuilder id(CharSequence key);

    CoinBodyLinearLayoutModelBuilder padding(Carousel.Padding padding);

    CoinBodyLinearLayoutModelBuilder isBg(boolean isBg);

    CoinBodyLinearLayoutModelBuilder backgroundRes(int backgroundRes);

    CoinBodyLinearLayoutModelBuilder models(List<? extends EpoxyModel<?>> models);
}
