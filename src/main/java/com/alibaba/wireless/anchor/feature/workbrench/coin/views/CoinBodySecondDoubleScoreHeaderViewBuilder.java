/*
 * Declares the chainable setters of the double-score header model: a key, three flags, a title
 * string and a click function. CoinBodySecondDoubleScoreHeaderView_ implements them.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setup for a CoinBodySecondDoubleScoreHeaderView_ model; each method returns the builder.
 */
public interface CoinBodySecondDoubleScoreHeaderViewBuilder {

    CoinBodySecondDoubleScoreHeaderViewBuilder id(CharSequence key);

    CoinBodySecondDoubleScoreHeaderViewBuilder setking(boolean setking);

    CoinBodySecondDoubleScoreHeaderViewBuilder doubleScore(boolean doubleScore);

    CoinBodySecondDoubleScoreHeaderViewBuilder textTitle(String textTitle);

    CoinBodySecondDoubleScoreHeaderViewBuilder animateFlag(boolean animateFlag);

    /**
     * The listener is a Kotlin function that takes a String and returns Unit; Java calls it
     * through Function1.invoke.
     */
    CoinBodySecondDoubleScoreHeaderViewBuilder clicklistener(Function1<? super String, Unit> clicklistener);
}
