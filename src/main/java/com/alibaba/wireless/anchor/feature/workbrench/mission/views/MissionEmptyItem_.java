/*
 * Builds and binds the empty-state row of the mission list for Epoxy. A controller sets the row's
 * text and click function through chained setters, and each of them calls onMutation and then
 * returns this. Epoxy then takes the view from createNewHolder and getDefaultLayout and calls
 * handlePreBind, handlePostBind, unbind and the visibility methods as the row comes and goes. The
 * four optional listeners are held here and called around the base class's own work. equals and
 * hashCode decide whether a rebuilt model differs from the one already bound.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.alibaba.wireless.seller.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for the mission empty-state row, in the form Epoxy's processor writes:
 * each setter calls onMutation before it changes the row, and equals/hashCode cover the
 * attributes, so a changed row is bound again.
 */
public class MissionEmptyItem_ extends MissionEmptyItem implements GeneratedModel<MissionEmptyItemHolder>, MissionEmptyItemBuilder {
    /**
     * Each listener stays null until its setter runs, and a null listener makes its callback a
     * no-op.
     */
    private OnModelBoundListener<MissionEmptyItem_, MissionEmptyItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MissionEmptyItem_, MissionEmptyItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<MissionEmptyItem_, MissionEmptyItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MissionEmptyItem_, MissionEmptyItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Nothing is done before binding, so the body is empty.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final MissionEmptyItemHolder object, final int position) {
    }

    /**
     * Runs after the base class has bound the holder, so a bound listener sees the filled view at
     * the adapter position Epoxy passes in.
     */
    @Override
    public void handlePostBind(final MissionEmptyItemHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public MissionEmptyItem_ onBind(OnModelBoundListener<MissionEmptyItem_, MissionEmptyItemHolder> listener) {
        // onMutation comes before the write so Epoxy can check the change against a model it
        // already holds.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(MissionEmptyItemHolder object) {
        // The base class's own unbind work runs first, and the listener is told afterwards.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public MissionEmptyItem_ onUnbind(OnModelUnboundListener<MissionEmptyItem_, MissionEmptyItemHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MissionEmptyItemHolder object) {
        // The listener hears the new state before the base class handles it, which is the reverse
        // of the order in unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public MissionEmptyItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MissionEmptyItem_, MissionEmptyItemHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, MissionEmptyItemHolder object) {
        // Percentages and pixel sizes are passed to the listener as Epoxy gives them, before the
        // base class sees them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MissionEmptyItem_ onVisibilityChanged(OnModelVisibilityChangedListener<MissionEmptyItem_, MissionEmptyItemHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MissionEmptyItem_ clicklistener(Function1<? super String, Unit> clicklistener) {
        onMutation();
        // The value goes through the base class setter, so it is stored in MissionEmptyItem and
        // read back through getClicklistener in equals and hashCode.
        super.setClicklistener(clicklistener);
        return this;
    }

    @Override
    public MissionEmptyItem_ noDataText(String noDataText) {
        onMutation();
        super.setNoDataText(noDataText);
        return this;
    }

    @Override
    public MissionEmptyItem_ id(long id) {
        // Only the return type narrows here so the call chains with the attribute setters; the
        // base class sets the id.
        super.id(id);
        return this;
    }

    @Override
    public MissionEmptyItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MissionEmptyItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MissionEmptyItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MissionEmptyItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MissionEmptyItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MissionEmptyItem_ layout(int layoutRes) {
        // A layout set here replaces getDefaultLayout for this model.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MissionEmptyItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected MissionEmptyItemHolder createNewHolder(android.view.ViewParent parent) {
        // A new holder for each view Epoxy creates for this model.
        return new MissionEmptyItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when no layout(int) has been set.
        return R.layout.anchor_mission_empty_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MissionEmptyItem_)) return false;
        // The base model's own state is compared first, and only then the attributes held here.
        if (!super.equals(o)) return false;
        MissionEmptyItem_ that = (MissionEmptyItem_) o;
        // Listeners count only by whether they are set, so swapping one listener for another
        // leaves the models equal and does not by itself make Epoxy bind the row again.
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
        // The click function is compared with equals, so a new function object that keeps Object's
        // equals makes the models differ and the row is bound again.
        if (getClicklistener() != null ? !getClicklistener().equals(that.getClicklistener()) : that.getClicklistener() != null) {
            return false;
        }
        if (getNoDataText() != null ? !getNoDataText().equals(that.getNoDataText()) : that.getNoDataText() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each set listener adds 1 at its step of the 31-based fold. For example, with only the
        // bound listener set, the step gives 31*base + 1, and each later step multiplies that by
        // 31 again.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getClicklistener() != null ? getClicklistener().hashCode() : 0);
        result = 31 * result + (getNoDataText() != null ? getNoDataText().hashCode() : 0);
        return result;
    }
}
