/*
 * Epoxy model that extends CoinBodyBottomView with chainable setters, four optional lifecycle
 * listeners, and the equals and hashCode that Epoxy compares to decide whether a bound view needs
 * rebinding. Each field setter first calls onMutation, which lets Epoxy reject changes once the
 * model is in a controller, then writes through to the superclass isking, clicklistener and
 * expandOpen values. A bind runs handlePreBind, then the superclass bind, then handlePostBind,
 * with a state check on either side, so a model changed at the wrong time fails fast. The holder
 * comes from createNewHolder and the view layout from getDefaultLayout.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import com.airbnb.epoxy.EpoxyController;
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

public class CoinBodyBottomView_ extends CoinBodyBottomView
        implements GeneratedModel<CoinBodyBottomViewHolder>, CoinBodyBottomViewBuilder {
    /**
     * Optional callbacks set through onBind, onUnbind and the two onVisibility setters; null means
     * no callback, and reset clears all four.
     */
    private OnModelBoundListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CoinBodyBottomViewHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        
    }

    @Override
    public void handlePostBind(final CoinBodyBottomViewHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CoinBodyBottomView_ onBind(
            OnModelBoundListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(CoinBodyBottomViewHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CoinBodyBottomView_ onUnbind(
            OnModelUnboundListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            CoinBodyBottomViewHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CoinBodyBottomView_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, CoinBodyBottomViewHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CoinBodyBottomView_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CoinBodyBottomView_, CoinBodyBottomViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CoinBodyBottomView_ isking(boolean Isking) {
        onMutation();
        super.setIsking(Isking);
        return this;
    }

    public boolean isking() {
        return super.getIsking();
    }

    @Override
    public CoinBodyBottomView_ clicklistener(Function1<? super String, Unit> Clicklistener) {
        onMutation();
        super.setClicklistener(Clicklistener);
        return this;
    }

    public Function1<? super String, Unit> clicklistener() {
        return super.getClicklistener();
    }

    @Override
    public CoinBodyBottomView_ expandOpen(boolean ExpandOpen) {
        onMutation();
        super.setExpandOpen(ExpandOpen);
        return this;
    }

    public boolean expandOpen() {
        return super.getExpandOpen();
    }

    @Override
    public CoinBodyBottomView_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CoinBodyBottomView_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CoinBodyBottomView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CoinBodyBottomView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CoinBodyBottomView_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public CoinBodyBottomView_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CoinBodyBottomView_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CoinBodyBottomView_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CoinBodyBottomView_ show() {
        super.show();
        return this;
    }

    @Override
    public CoinBodyBottomView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CoinBodyBottomView_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected CoinBodyBottomViewHolder createNewHolder(android.view.ViewParent parent) {
        return new CoinBodyBottomViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.anchor_workbrench_coin_body_bottom_view;
    }

    @Override
    public CoinBodyBottomView_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setIsking(false);
        super.setClicklistener(null);
        super.setExpandOpen(false);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CoinBodyBottomView_)) return false;
        if (!super.equals(o)) return false;
        CoinBodyBottomView_ that = (CoinBodyBottomView_) o;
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
        if (getIsking() != that.getIsking()) {
            return false;
        }
        if (getClicklistener() != null ? !getClicklistener().equals(that.getClicklistener()) : that.getClicklistener() != null) {
            return false;
        }
        if (getExpandOpen() != that.getExpandOpen()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getIsking() ? 1 : 0);
        result = 31 * result + (getClicklistener() != null ? getClicklistener().hashCode() : 0);
        result = 31 * result + (getExpandOpen() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CoinBodyBottomView_{" +
                "isking=" + getIsking() +
                ", expandOpen=" + getExpandOpen() +
                "}" + super.toString();
    }
}
