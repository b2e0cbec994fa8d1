package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

/**
 * Chainable setup for a CoinBodyTitleView_ model; each method returns the builder.
 */
public interface CoinBodyTitleViewBuilder {

    CoinBodyTitleViewBuilder id(CharSequence key);

    CoinBodyTitleViewBuilder title(String title);

    CoinBodyTitleViewBuilder coin(String coin);

    CoinBodyTitleViewBuilder isking(boolean isking);

    CoinBodyTitleViewBuilder backgroudcolor(String backgroudcolor);
}
