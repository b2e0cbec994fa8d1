package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setup for a CoinHeadView_ model; each method returns the builder.
 */
public interface CoinHeadViewBuilder {

    CoinHeadViewBuilder id(CharSequence key);

    CoinHeadViewBuilder isking(boolean isking);

    CoinHeadViewBuilder title(String title);

    CoinHeadViewBuilder clicklistener(Function1<? super String, Unit> clicklistener);
}
