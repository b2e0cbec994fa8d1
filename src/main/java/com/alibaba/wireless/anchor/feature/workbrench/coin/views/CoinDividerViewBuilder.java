package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

/**
 * Chainable setup for a CoinDividerView_ model; each method returns the builder.
 */
public interface CoinDividerViewBuilder {

    CoinDividerViewBuilder id(CharSequence key);

    CoinDividerViewBuilder isking(boolean isking);
}
