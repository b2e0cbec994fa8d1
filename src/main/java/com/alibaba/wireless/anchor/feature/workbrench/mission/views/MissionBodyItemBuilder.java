/*
 * Declares the chainable setters for a mission body list row model: id overloads, layout, four
 * lifecycle listener hooks and the row's content fields. Each setter returns the builder so calls
 * can be strung together. MissionBodyItem_ implements it, so callers can fill a row without
 * depending on that class directly.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.alibaba.wireless.anchor.feature.workbrench.mission.data.MissionPOJO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MissionBodyItemBuilder {
    /**
     * The id overloads accept longs, strings or mixed keys. The implementing model passes each one
     * straight to its Epoxy base, which folds it into one row id.
     */
    MissionBodyItemBuilder id(long id);

    MissionBodyItemBuilder id(long id1, long id2);

    MissionBodyItemBuilder id(CharSequence id);

    MissionBodyItemBuilder id(CharSequence key1, long key2);

    MissionBodyItemBuilder id(CharSequence key1, CharSequence... key2);

    MissionBodyItemBuilder id(Number... ids);

    MissionBodyItemBuilder layout(int layoutRes);

    /**
     * The four listener hooks receive the concrete MissionBodyItem_ and its holder, so callbacks
     * can read the row's current values.
     */
    MissionBodyItemBuilder onBind(
            OnModelBoundListener<MissionBodyItem_, MissionBodyItemViewHolder> callback);

    MissionBodyItemBuilder onUnbind(
            OnModelUnboundListener<MissionBodyItem_, MissionBodyItemViewHolder> callback);

    MissionBodyItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MissionBodyItem_, MissionBodyItemViewHolder> callback);

    MissionBodyItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MissionBodyItem_, MissionBodyItemViewHolder> callback);

    /**
     * The click callback takes a String and returns Unit, the shape of a Kotlin (String) -> Unit
     * lambda.
     */
    MissionBodyItemBuilder clicklistener(Function1<? super String, Unit> clicklistener);

    MissionBodyItemBuilder formatNames(List<MissionPOJO.Model.Tab.Card.FormatName> formatNames);

    MissionBodyItemBuilder prefixItem(MissionPOJO.Model.Tab.Card.PrefixItem prefixItem);

    MissionBodyItemBuilder description(String description);

    MissionBodyItemBuilder action(MissionPOJO.Model.Tab.Card.Action action);

    MissionBodyItemBuilder boolFirstIndex(boolean boolFirstIndex);

    MissionBodyItemBuilder boolEndIndex(boolean boolEndIndex);

    MissionBodyItemBuilder aisHeader(boolean aisHeader);

    MissionBodyItemBuilder cardTitle(String cardTitle);

    MissionBodyItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
