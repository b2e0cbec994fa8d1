package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.alibaba.wireless.seller.R;

/**
 * Epoxy model for the coin divider row, in the form Epoxy's processor writes:
 * each setter calls onMutation before it changes the row, and equals/hashCode cover the
 * attributes, so a changed row is bound again.
 */
public class CoinDividerView_ extends CoinDividerView implements GeneratedModel<CoinDividerViewHolder>, CoinDividerViewBuilder {
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CoinDividerViewHolder object, final int position) {
    }

    @Override
    public void handlePostBind(final CoinDividerViewHolder object, int position) {
    }

    @Override
    public CoinDividerView_ isking(boolean isking) {
        onMutation();
        super.setIsking(isking);
        return this;
    }

    @Override
    public CoinDividerView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected CoinDividerViewHolder createNewHolder(android.view.ViewParent parent) {
        return new CoinDividerViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.anchor_workbrench_coin_divider_view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CoinDividerView_)) return false;
        if (!super.equals(o)) return false;
        CoinDividerView_ that = (CoinDividerView_) o;
        if (getIsking() != that.getIsking()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getIsking() ? 1 : 0);
        return result;
    }
}
