/*
 * Turns a coin detail row into a chainable Epoxy model. Its attributes live in CoinBodyItemView,
 * and each builder method calls onMutation and then that class's setter. The four listener fields
 * are called around bind, unbind and visibility changes, and count in equals and hashCode only by
 * being set. Epoxy compares equals and hashCode of successive models to decide whether to bind a
 * row again, so every attribute read there through its getter is part of that decision.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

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
 * Epoxy model for the coin detail row, in the form Epoxy's processor writes:
 * each setter calls onMutation before it changes the row, and equals/hashCode cover the
 * attributes, so a changed row is bound again.
 */
public class CoinBodyItemView_ extends CoinBodyItemView implements GeneratedModel<CoinBodyItemViewHolder>, CoinBodyItemViewBuilder {
    /**
     * Optional callbacks, null until set through onBind, onUnbind and the two visibility setters.
     */
    private OnModelBoundListener<CoinBodyItemView_, CoinBodyItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CoinBodyItemView_, CoinBodyItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CoinBodyItemView_, CoinBodyItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CoinBodyItemView_, CoinBodyItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Nothing needs doing before bind here.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CoinBodyItemViewHolder object, final int position) {
    }

    /**
     * Called after the row is bound. It passes this model, the holder and the position to the
     * bound listener, if one is set.
     */
    @Override
    public void handlePostBind(final CoinBodyItemViewHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    /**
     * onMutation runs before the field changes so Epoxy can reject a change to a model already in
     * a built list.
     */
    @Override
    public CoinBodyItemView_ onBind(OnModelBoundListener<CoinBodyItemView_, CoinBodyItemViewHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The row's own unbind runs first, then the listener, which sees the holder after that work.
     */
    @Override
    public void unbind(CoinBodyItemViewHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CoinBodyItemView_ onUnbind(OnModelUnboundListener<CoinBodyItemView_, CoinBodyItemViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener is notified before EpoxyModel's default handling.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, CoinBodyItemViewHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CoinBodyItemView_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CoinBodyItemView_, CoinBodyItemViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Sizes and percentages are passed to the listener unchanged, then to EpoxyModel.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, CoinBodyItemViewHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CoinBodyItemView_ onVisibilityChanged(OnModelVisibilityChangedListener<CoinBodyItemView_, CoinBodyItemViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The function is stored in CoinBodyItemView and compared with its own equals, so whether a
     * new function object counts as a changed row depends on that equals.
     */
    @Override
    public CoinBodyItemView_ clicklistener(Function1<? super String, Unit> clicklistener) {
        onMutation();
        super.setClicklistener(clicklistener);
        return this;
    }

    /**
     * This and the following builder methods share one pattern: onMutation first, then the
     * matching setter of CoinBodyItemView, then this for chaining.
     */
    @Override
    public CoinBodyItemView_ isking(boolean isking) {
        onMutation();
        super.setIsking(isking);
        return this;
    }

    /**
     * maxprogress, progress and progresssecond are plain ints. Each enters hashCode directly and
     * equals with !=.
     */
    @Override
    public CoinBodyItemView_ maxprogress(int maxprogress) {
        onMutation();
        super.setMaxprogress(maxprogress);
        return this;
    }

    @Override
    public CoinBodyItemView_ progress(int progress) {
        onMutation();
        super.setProgress(progress);
        return this;
    }

    @Override
    public CoinBodyItemView_ progresssecond(int progresssecond) {
        onMutation();
        super.setProgresssecond(progresssecond);
        return this;
    }

    /**
     * Null strings are accepted here. equals treats two nulls as equal, and hashCode adds 0 for a
     * null.
     */
    @Override
    public CoinBodyItemView_ title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public CoinBodyItemView_ coin(String coin) {
        onMutation();
        super.setCoin(coin);
        return this;
    }

    @Override
    public CoinBodyItemView_ cointotel(String cointotel) {
        onMutation();
        super.setCointotel(cointotel);
        return this;
    }

    @Override
    public CoinBodyItemView_ achieve(String achieve) {
        onMutation();
        super.setAchieve(achieve);
        return this;
    }

    @Override
    public CoinBodyItemView_ ishigh(boolean ishigh) {
        onMutation();
        super.setIshigh(ishigh);
        return this;
    }

    @Override
    public CoinBodyItemView_ boolFirstIndex(boolean boolFirstIndex) {
        onMutation();
        super.setBoolFirstIndex(boolFirstIndex);
        return this;
    }

    /**
     * The id overloads delegate to EpoxyModel and return this type so chaining can continue.
     */
    @Override
    public CoinBodyItemView_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CoinBodyItemView_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CoinBodyItemView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CoinBodyItemView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CoinBodyItemView_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CoinBodyItemView_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Lets a caller replace getDefaultLayout for a single model. The holder type stays the same.
     */
    @Override
    public CoinBodyItemView_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CoinBodyItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Each new row view gets its own holder. Epoxy passes it the inflated view afterwards.
     */
    @Override
    protected CoinBodyItemViewHolder createNewHolder(android.view.ViewParent parent) {
        return new CoinBodyItemViewHolder();
    }

    /**
     * The layout used when layout() was not called.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.anchor_workbrench_coin_body_item_view;
    }

    /**
     * super.equals runs first, then listener presence, then each attribute through its getter.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CoinBodyItemView_)) return false;
        if (!super.equals(o)) return false;
        CoinBodyItemView_ that = (CoinBodyItemView_) o;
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
        // The click function, title, coin, cointotel and achieve are the object-valued attributes,
        // so each is compared null-safely.
        if (getClicklistener() != null ? !getClicklistener().equals(that.getClicklistener()) : that.getClicklistener() != null) {
            return false;
        }
        if (getIsking() != that.getIsking()) {
            return false;
        }
        if (getMaxprogress() != that.getMaxprogress()) {
            return false;
        }
        if (getProgress() != that.getProgress()) {
            return false;
        }
        if (getProgresssecond() != that.getProgresssecond()) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getCoin() != null ? !getCoin().equals(that.getCoin()) : that.getCoin() != null) {
            return false;
        }
        if (getCointotel() != null ? !getCointotel().equals(that.getCointotel()) : that.getCointotel() != null) {
            return false;
        }
        if (getAchieve() != null ? !getAchieve().equals(that.getAchieve()) : that.getAchieve() != null) {
            return false;
        }
        if (getIshigh() != that.getIshigh()) {
            return false;
        }
        if (getBoolFirstIndex() != that.getBoolFirstIndex()) {
            return false;
        }
        return true;
    }

    /**
     * Covers the same values as equals, in the same order, so equal models give equal hashes.
     * Booleans add 1 or 0, and ints are added as they are.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getClicklistener() != null ? getClicklistener().hashCode() : 0);
        result = 31 * result + (getIsking() ? 1 : 0);
        result = 31 * result + getMaxprogress();
        result = 31 * result + getProgress();
        result = 31 * result + getProgresssecond();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getCoin() != null ? getCoin().hashCode() : 0);
        result = 31 * result + (getCointotel() != null ? getCointotel().hashCode() : 0);
        result = 31 * result + (getAchieve() != null ? getAchieve().hashCode() : 0);
        result = 31 * result + (getIshigh() ? 1 : 0);
        result = 31 * result + (getBoolFirstIndex() ? 1 : 0);
        return result;
    }
}
