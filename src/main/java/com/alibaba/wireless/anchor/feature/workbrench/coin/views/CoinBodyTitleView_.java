/*
 * Configures the coin body title row on top of CoinBodyTitleView, which keeps the title, the coin
 * text, the isking flag and the backgroudcolor string. Setters forward to the superclass and
 * return this for chaining. equals and hashCode read the four values back through getters in one
 * fixed order.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.alibaba.wireless.seller.R;

/**
 * Epoxy model for the coin body title row, in the form Epoxy's processor writes:
 * each setter calls onMutation before it changes the row, and equals/hashCode cover the
 * attributes, so a changed row is bound again.
 */
public class CoinBodyTitleView_ extends CoinBodyTitleView implements GeneratedModel<CoinBodyTitleViewHolder>, CoinBodyTitleViewBuilder {
    /**
     * GeneratedModel requires these hooks; both are empty.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CoinBodyTitleViewHolder object, final int position) {
    }

    @Override
    public void handlePostBind(final CoinBodyTitleViewHolder object, int position) {
    }

    @Override
    public CoinBodyTitleView_ title(String title) {
        // onMutation runs before the superclass setter, so an edit that Epoxy rejects leaves the
        // old value in place.
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public CoinBodyTitleView_ coin(String coin) {
        onMutation();
        super.setCoin(coin);
        return this;
    }

    @Override
    public CoinBodyTitleView_ isking(boolean isking) {
        onMutation();
        super.setIsking(isking);
        return this;
    }

    @Override
    public CoinBodyTitleView_ backgroudcolor(String backgroudcolor) {
        onMutation();
        super.setBackgroudcolor(backgroudcolor);
        return this;
    }

    @Override
    public CoinBodyTitleView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Creates a new holder for each new view; Epoxy fills it from the layout below.
     */
    @Override
    protected CoinBodyTitleViewHolder createNewHolder(android.view.ViewParent parent) {
        return new CoinBodyTitleViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for each new title row.
        return R.layout.anchor_workbrench_coin_body_title_view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CoinBodyTitleView_)) return false;
        if (!super.equals(o)) return false;
        CoinBodyTitleView_ that = (CoinBodyTitleView_) o;
        // Strings compare null-safely: two nulls match, but a null against any text does not.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getCoin() != null ? !getCoin().equals(that.getCoin()) : that.getCoin() != null) {
            return false;
        }
        if (getIsking() != that.getIsking()) {
            return false;
        }
        // backgroudcolor is kept as a string and compared the same way as the title and the coin.
        if (getBackgroudcolor() != null ? !getBackgroudcolor().equals(that.getBackgroudcolor()) : that.getBackgroudcolor() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with super hash h, title "a" (hash 97), coin null, isking true and color null,
        // the steps give 31h+97, then 961h+3007, then 29791h+93218, then 923521h+2889758.
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getCoin() != null ? getCoin().hashCode() : 0);
        result = 31 * result + (getIsking() ? 1 : 0);
        result = 31 * result + (getBackgroudcolor() != null ? getBackgroudcolor().hashCode() : 0);
        return result;
    }
}
