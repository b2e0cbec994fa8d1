/*
 * Declares a chainable builder for an Epoxy model that takes a list of child models plus
 * carousel-style padding and layout options. Every method returns the builder itself, so settings
 * can be chained, as in id(...).models(list).paddingDp(8). The interface itself fixes no order
 * among ids, children, lifecycle listeners, padding and layout flags.
 */
package com.alibaba.wireless.anchor.core.helper;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public interface GridVertical3ViewNoSnapModelBuilder {
    /**
     * The overloads give the model its Epoxy id from one long, two longs, several numbers, or one
     * or more strings.
     */
    GridVertical3ViewNoSnapModelBuilder id(long itemId);

    GridVertical3ViewNoSnapModelBuilder id(long idHigh, long idLow);

    GridVertical3ViewNoSnapModelBuilder id(Number... ids);

    GridVertical3ViewNoSnapModelBuilder id(CharSequence key);

    GridVertical3ViewNoSnapModelBuilder id(
        CharSequence key,
        long _suffix);

    GridVertical3ViewNoSnapModelBuilder id(
        CharSequence key,
        CharSequence... otherKeys);

    /**
     * Sets the child models to show; the wildcard lets a list of any EpoxyModel subtype be passed.
     */
    GridVertical3ViewNoSnapModelBuilder models(List<? extends EpoxyModel<?>> listData);

    /**
     * The bind, unbind and visibility listeners are typed with the concrete model and view, so
     * callbacks get them without casts.
     */
    GridVertical3ViewNoSnapModelBuilder onBind(OnModelBoundListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> listener);


    GridVertical3ViewNoSnapModelBuilder onUnbind(OnModelUnboundListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> listener);


    GridVertical3ViewNoSnapModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> listener);


    GridVertical3ViewNoSnapModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> listener);

    /**
     * Padding can be given as a Carousel.Padding object, as a resource id, or as a dp count.
     */
    GridVertical3ViewNoSnapModelBuilder padding(Carousel.Padding padding);

    GridVertical3ViewNoSnapModelBuilder paddingRes(int paddingRes);

    GridVertical3ViewNoSnapModelBuilder paddingDp(int paddingDp);

    GridVertical3ViewNoSnapModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    GridVertical3ViewNoSnapModelBuilder transparentColor(boolean transparentColor);

    GridVertical3ViewNoSnapModelBuilder hasFixedSize(boolean hasFixedSize);

    GridVertical3ViewNoSnapModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

    GridVertical3ViewNoSnapModelBuilder king(boolean king);

    /**
     * Takes a float, so a fractional count such as 3.5 can be passed.
     */
    GridVertical3ViewNoSnapModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);
}
