/*
 * Declares chainable setters for the empty-state row model of the mission list. It has the same
 * id, layout, listener and span overloads as the body row builder, plus a click callback and a
 * noDataText string. Each setter returns the builder for chaining.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MissionEmptyItemBuilder {
    MissionEmptyItemBuilder id(long id);

    MissionEmptyItemBuilder id(long id1, long id2);

    MissionEmptyItemBuilder id(CharSequence id);

    MissionEmptyItemBuilder id(CharSequence key1, long key2);

    MissionEmptyItemBuilder id(CharSequence key1, CharSequence... key2);

    MissionEmptyItemBuilder id(Number... ids);

    MissionEmptyItemBuilder layout(int layoutRes);

    /**
     * Listener callbacks are typed to MissionEmptyItem_ and MissionEmptyItemHolder, so they see
     * the empty row's own model and holder.
     */
    MissionEmptyItemBuilder onBind(
            OnModelBoundListener<MissionEmptyItem_, MissionEmptyItemHolder> callback);

    MissionEmptyItemBuilder onUnbind(
            OnModelUnboundListener<MissionEmptyItem_, MissionEmptyItemHolder> callback);

    MissionEmptyItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MissionEmptyItem_, MissionEmptyItemHolder> callback);

    MissionEmptyItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MissionEmptyItem_, MissionEmptyItemHolder> callback);

    MissionEmptyItemBuilder clicklistener(Function1<? super String, Unit> clicklistener);

    MissionEmptyItemBuilder noDataText(String noDataText);

    /**
     * The span callback lets a grid layout give this row a custom column span.
     */
    MissionEmptyItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
