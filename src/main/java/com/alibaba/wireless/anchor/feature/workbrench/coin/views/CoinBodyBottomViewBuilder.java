/*
 * Chainable builder contract for the CoinBodyBottomView_ Epoxy model, which implements it. Each
 * method returns the builder, so a caller can set ids, layout, span size, the click callback, the
 * expandOpen and isking flags and the lifecycle listeners in one expression. The listeners are
 * typed to CoinBodyBottomView_ and CoinBodyBottomViewHolder, so callbacks get the concrete model
 * and holder.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CoinBodyBottomViewBuilder {

    CoinBodyBottomViewBuilder id(long id);

    CoinBodyBottomViewBuilder id(Number... ids);

    CoinBodyBottomViewBuilder id(long id, long id2);

    CoinBodyBottomViewBuilder id(CharSequence key);

    CoinBodyBottomViewBuilder id(CharSequence key, CharSequence... otherKeys);

    CoinBodyBottomViewBuilder id(CharSequence key, long id);

    CoinBodyBottomViewBuilder layout(int layoutRes);

    CoinBodyBottomViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Function1<? super String, Unit> is the Kotlin function type, so a Kotlin (String) -> Unit
     * lambda can be passed directly.
     */
    CoinBodyBottomViewBuilder clicklistener(Function1<? super String, Unit> clicklistener);

    CoinBodyBottomViewBuilder expandOpen(boolean expandOpen);

    CoinBodyBottomViewBuilder isking(boolean isking);

    CoinBodyBottomViewBuilder onBind(OnModelBoundListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> listener);

    CoinBodyBottomViewBuilder onUnbind(OnModelUnboundListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> listener);

    CoinBodyBottomViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> listener);

    CoinBodyBottomViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> listener);
}
