/*
 * Holds the props of a GridVertical3ViewNoSnap row and pushes them to the view when Epoxy binds
 * it. Padding has three alternative props (paddingRes, paddingDp, padding) and item count has two
 * (numViewsToShowOnScreen, initialPrefetchItemCount). Each setter of an alternative sets its own
 * bit in a BitSet, clears the bits of the others and resets their fields, so the one assigned last
 * wins. bind reads those bits to pick one setter per group, then hands over the plain props and
 * the child models. The four listener fields are compared only by whether they are set, so equals
 * and hashCode depend on the props alone.
 */
package com.alibaba.wireless.anchor.core.helper;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.alibaba.wireless.seller.R;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model for GridVertical3ViewNoSnap, in the form Epoxy's processor writes for a @ModelView:
 * the view comes from its default layout, bind hands each prop to the view's setter (one of the
 * padding and of the count props, the one assigned last) and unbind clears the grid's models.
 */
public class GridVertical3ViewNoSnapModel_ extends EpoxyModel<GridVertical3ViewNoSnap>
        implements GeneratedModel<GridVertical3ViewNoSnap>, GridVertical3ViewNoSnapModelBuilder {
    /**
     * Bit indexes used here: 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4
     * paddingDp, 5 padding, 6 models.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
    /**
     * The optional callbacks set through onBind, onUnbind and the two visibility setters; each
     * starts null and is skipped while null.
     */
    private OnModelBoundListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private boolean king_Boolean;
    private boolean transparentColor_Boolean;
    private boolean hasFixedSize_Boolean;
    private float numViewsToShowOnScreen_Float;
    private int initialPrefetchItemCount_Int;
    private int paddingRes_Int;
    /**
     * Starting at Carousel.NO_VALUE_SET means a model with no padding prop still calls
     * setPaddingDp, with that marker, through the last else branch of bind.
     */
    private int paddingDp_Int = Carousel.NO_VALUE_SET;
    private Carousel.Padding padding_Padding;
    private List<? extends EpoxyModel<?>> models_List;

    /**
     * No work is needed before bind for this view.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GridVertical3ViewNoSnap object, final int position) {
    }

    @Override
    public void bind(final GridVertical3ViewNoSnap object) {
        super.bind(object);
        // At most one of bits 3, 4 and 5 is set, because each padding setter clears the other two.
        // For example, paddingDp(8) followed by paddingRes(r) leaves only bit 3 set, so only
        // setPaddingRes(r) runs.
        if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            object.setPaddingRes(paddingRes_Int);
        } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(paddingDp_Int);
        }
        // These props have no bit and no alternative, so they are pushed on every bind, with false
        // as the default.
        object.setHasFixedSize(hasFixedSize_Boolean);
        // With neither bit 1 nor bit 2 set, the else branch passes numViewsToShowOnScreen, which
        // is still its default of 0.0f.
        if (assignedAttributes_epoxyGeneratedModel.get(1)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        object.setKing(king_Boolean);
        object.setTransparentColor(transparentColor_Boolean);
        // The list is passed as stored. If models() was never called, the field is still null when
        // it reaches the view.
        object.setModels(models_List);
    }

    /**
     * Runs after bind. The bound listener receives this model, the view and the adapter position.
     */
    @Override
    public void handlePostBind(final GridVertical3ViewNoSnap object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public GridVertical3ViewNoSnapModel_ onBind(OnModelBoundListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> listener) {
        // onMutation comes before the field write so that Epoxy can refuse a change to a model
        // already added to a built list before any state is altered.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The unbound listener runs before object.clear(), so it still sees the view as it was bound.
     */
    @Override
    public void unbind(GridVertical3ViewNoSnap object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.clear();
    }

    @Override
    public GridVertical3ViewNoSnapModel_ onUnbind(OnModelUnboundListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The model's own listener is called first, then EpoxyModel's default handling.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, final GridVertical3ViewNoSnap object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GridVertical3ViewNoSnapModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Forwards the visible percentages and pixel sizes unchanged to the listener, then to
     * EpoxyModel.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final GridVertical3ViewNoSnap object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public GridVertical3ViewNoSnapModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GridVertical3ViewNoSnapModel_, GridVertical3ViewNoSnap> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * king, transparentColor and hasFixedSize are independent props: they only call onMutation and
     * store the value.
     */
    @Override
    public GridVertical3ViewNoSnapModel_ king(boolean king) {
        onMutation();
        this.king_Boolean = king;
        return this;
    }

    @Override
    public GridVertical3ViewNoSnapModel_ transparentColor(boolean transparentColor) {
        onMutation();
        this.transparentColor_Boolean = transparentColor;
        return this;
    }

    @Override
    public GridVertical3ViewNoSnapModel_ hasFixedSize(boolean hasFixedSize) {
        onMutation();
        this.hasFixedSize_Boolean = hasFixedSize;
        return this;
    }

    /**
     * Selects the count branch of bind. For example, after initialPrefetchItemCount(4), calling
     * numViewsToShowOnScreen(2.5f) clears bit 2 and resets the prefetch count to 0. bind then
     * calls only setNumViewsToShowOnScreen(2.5f).
     */
    @Override
    public GridVertical3ViewNoSnapModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        assignedAttributes_epoxyGeneratedModel.clear(2);
        this.initialPrefetchItemCount_Int = 0;
        onMutation();
        this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
        return this;
    }

    /**
     * Mirror of numViewsToShowOnScreen. The other value is reset to 0.0f so that a stale number
     * cannot make equal models compare unequal.
     */
    @Override
    public GridVertical3ViewNoSnapModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        assignedAttributes_epoxyGeneratedModel.clear(1);
        this.numViewsToShowOnScreen_Float = 0.0f;
        onMutation();
        this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
        return this;
    }

    /**
     * The other padding fields are reset to their defaults (NO_VALUE_SET and null), not just
     * unflagged, because equals and hashCode read the fields themselves.
     */
    @Override
    public GridVertical3ViewNoSnapModel_ paddingRes(int paddingRes) {
        assignedAttributes_epoxyGeneratedModel.set(3);
        assignedAttributes_epoxyGeneratedModel.clear(4);
        this.paddingDp_Int = Carousel.NO_VALUE_SET;
        assignedAttributes_epoxyGeneratedModel.clear(5);
        this.padding_Padding = null;
        onMutation();
        this.paddingRes_Int = paddingRes;
        return this;
    }

    /**
     * Same pattern as paddingRes, except that paddingRes goes back to 0.
     */
    @Override
    public GridVertical3ViewNoSnapModel_ paddingDp(int paddingDp) {
        assignedAttributes_epoxyGeneratedModel.set(4);
        assignedAttributes_epoxyGeneratedModel.clear(3);
        this.paddingRes_Int = 0;
        assignedAttributes_epoxyGeneratedModel.clear(5);
        this.padding_Padding = null;
        onMutation();
        this.paddingDp_Int = paddingDp;
        return this;
    }

    /**
     * A Carousel.Padding object replaces both the resource and the dp value. Bit 5 makes bind call
     * setPadding with it.
     */
    @Override
    public GridVertical3ViewNoSnapModel_ padding(Carousel.Padding padding) {
        assignedAttributes_epoxyGeneratedModel.set(5);
        assignedAttributes_epoxyGeneratedModel.clear(3);
        this.paddingRes_Int = 0;
        assignedAttributes_epoxyGeneratedModel.clear(4);
        this.paddingDp_Int = Carousel.NO_VALUE_SET;
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    /**
     * A null list is rejected with IllegalArgumentException before any bit or field changes, so
     * the model is left as it was.
     */
    @Override
    public GridVertical3ViewNoSnapModel_ models(List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(6);
        onMutation();
        this.models_List = models;
        return this;
    }

    /**
     * Each id overload delegates to EpoxyModel and returns this class, so calls can keep chaining
     * the row's own setters.
     */
    @Override
    public GridVertical3ViewNoSnapModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GridVertical3ViewNoSnapModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GridVertical3ViewNoSnapModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GridVertical3ViewNoSnapModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GridVertical3ViewNoSnapModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GridVertical3ViewNoSnapModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Also delegates and returns this class, for the same chaining reason.
     */
    @Override
    public GridVertical3ViewNoSnapModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * The layout Epoxy inflates for this row when no other layout is given.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.find_epoxy_grid_3_vertical_no_snap;
    }

    /**
     * super.equals is checked first, so models that differ in EpoxyModel's own state never reach
     * the prop comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GridVertical3ViewNoSnapModel_)) return false;
        if (!super.equals(o)) return false;
        GridVertical3ViewNoSnapModel_ that = (GridVertical3ViewNoSnapModel_) o;
        // Listeners are compared only by being null or not. A freshly created listener with the
        // same presence does not by itself make two models unequal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Float.compare is used instead of !=, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches floatToIntBits in hashCode.
        if (king_Boolean != that.king_Boolean || transparentColor_Boolean != that.transparentColor_Boolean
                || hasFixedSize_Boolean != that.hasFixedSize_Boolean
                || Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0
                || initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int
                || paddingRes_Int != that.paddingRes_Int || paddingDp_Int != that.paddingDp_Int) {
            return false;
        }
        // Null-safe comparison: two null paddings are equal, and a null padding never equals a set
        // one.
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
            return false;
        }
        // List.equals compares the child models in order, so reordering the children also counts
        // as a change.
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same fields as equals, in the same order, with the usual 31 multiplier, so
     * equal models hash alike. Each listener contributes only 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (king_Boolean ? 1 : 0);
        result = 31 * result + (transparentColor_Boolean ? 1 : 0);
        result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
        // floatToIntBits agrees with Float.compare: 0.0f and -0.0f hash differently, just as they
        // compare unequal.
        result = 31 * result + Float.floatToIntBits(numViewsToShowOnScreen_Float);
        result = 31 * result + initialPrefetchItemCount_Int;
        result = 31 * result + paddingRes_Int;
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }
}
