/*
 * Declares the chainable setters of the coin tab model: an id plus fourteen values, among them
 * flags, text, four int counters, a CoinTabView.CoinTabViewAnimateEnd object and a click function.
 * CoinTabView_ implements each one by forwarding to CoinTabView.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setup for a CoinTabView_ model; each method returns the builder.
 */
public interface CoinTabViewBuilder {

    CoinTabViewBuilder id(CharSequence key);

    CoinTabViewBuilder isking(boolean isking);

    CoinTabViewBuilder animateName(String animateName);

    CoinTabViewBuilder title(String title);

    CoinTabViewBuilder coin(String coin);

    CoinTabViewBuilder isselect(boolean isselect);

    CoinTabViewBuilder progress(int progress);

    CoinTabViewBuilder cIndex(int cIndex);

    CoinTabViewBuilder startAnimateDouble(boolean startAnimateDouble);

    CoinTabViewBuilder openAnimateFlag(boolean openAnimateFlag);

    CoinTabViewBuilder maxprogress(int maxprogress);

    CoinTabViewBuilder listSize(int listSize);

    CoinTabViewBuilder doubleScoreFlag(boolean doubleScoreFlag);

    /**
     * Takes a type nested in CoinTabView, so this interface depends on that class.
     */
    CoinTabViewBuilder coinTabViewAnimateEnd(CoinTabView.CoinTabViewAnimateEnd coinTabViewAnimateEnd);

    CoinTabViewBuilder clicklistener(Function1<? super String, Unit> clicklistener);
}
