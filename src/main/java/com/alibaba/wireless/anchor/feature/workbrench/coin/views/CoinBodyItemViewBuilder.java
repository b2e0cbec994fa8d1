/*
 * Chainable builder contract for the CoinBodyItemView_ Epoxy model. Each method returns the
 * builder, so a caller can set ids, layout and span size, and then the item content in one
 * expression. The content is a click callback, the isking, ishigh and boolFirstIndex flags, the
 * ints maxprogress, progress and progresssecond, and the strings title, coin, cointotel and
 * achieve. The lifecycle listeners are typed to CoinBodyItemView_ and CoinBodyItemViewHolder.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CoinBodyItemViewBuilder {

    /**
     * The id overloads take numbers, strings or a mix; Epoxy turns each form into the model's id.
     */
    CoinBodyItemViewBuilder id(long id);

    CoinBodyItemViewBuilder id(Number... ids);

    CoinBodyItemViewBuilder id(long id, long id2);

    CoinBodyItemViewBuilder id(CharSequence key);

    CoinBodyItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

    CoinBodyItemViewBuilder id(CharSequence key, long id);

    CoinBodyItemViewBuilder layout(int layoutRes);

    CoinBodyItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes a Kotlin (String) -> Unit lambda directly, since Function1<? super String, Unit> is
     * its Java type.
     */
    CoinBodyItemViewBuilder clicklistener(Function1<? super String, Unit> clicklistener);

    CoinBodyItemViewBuilder isking(boolean isking);

    CoinBodyItemViewBuilder maxprogress(int maxprogress);

    CoinBodyItemViewBuilder progress(int progress);

    CoinBodyItemViewBuilder progresssecond(int progresssecond);

    CoinBodyItemViewBuilder title(String title);

    CoinBodyItemViewBuilder coin(String coin);

    CoinBodyItemViewBuilder cointotel(String cointotel);

    CoinBodyItemViewBuilder achieve(String achieve);

    CoinBodyItemViewBuilder ishigh(boolean ishigh);

    /**
     * The listener setters take the concrete model and holder types, so callbacks get
     * CoinBodyItemView_ and CoinBodyItemViewHolder without casts.
     */
    CoinBodyItemViewBuilder onBind(OnModelBoundListener<CoinBodyItemView_, CoinBodyItemViewHolder> listener);

    CoinBodyItemViewBuilder onUnbind(OnModelUnboundListener<CoinBodyItemView_, CoinBodyItemViewHolder> listener);

    CoinBodyItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CoinBodyItemView_, CoinBodyItemViewHolder> listener);

    CoinBodyItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CoinBodyItemView_, CoinBodyItemViewHolder> listener);

    CoinBodyItemViewBuilder boolFirstIndex(boolean boolFirstIndex);
}
