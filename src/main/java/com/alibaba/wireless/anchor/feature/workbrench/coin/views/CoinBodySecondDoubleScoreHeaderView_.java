/*
 * Configures the double-score header row on top of CoinBodySecondDoubleScoreHeaderView, which
 * holds the values. Each setter forwards to the matching superclass setter and returns this for
 * chaining. createNewHolder and getDefaultLayout give Epoxy a holder and a layout for each new
 * row. equals and hashCode read the same five values back through getters.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.alibaba.wireless.seller.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for the double-score header row, in the form Epoxy's processor writes:
 * each setter calls onMutation before it changes the row, and equals/hashCode cover the
 * attributes, so a changed row is bound again.
 */
public class CoinBodySecondDoubleScoreHeaderView_ extends CoinBodySecondDoubleScoreHeaderView implements GeneratedModel<CoinBodySecondDoubleScoreHeaderViewHolder>, CoinBodySecondDoubleScoreHeaderViewBuilder {
    /**
     * GeneratedModel requires these hooks; both are empty, so nothing extra runs before or after
     * binding.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CoinBodySecondDoubleScoreHeaderViewHolder object, final int position) {
    }

    @Override
    public void handlePostBind(final CoinBodySecondDoubleScoreHeaderViewHolder object, int position) {
    }

    @Override
    public CoinBodySecondDoubleScoreHeaderView_ setking(boolean setking) {
        // onMutation runs first, so if Epoxy rejects an edit to a model already added to a
        // controller, the superclass value is never changed.
        onMutation();
        super.setSetking(setking);
        return this;
    }

    @Override
    public CoinBodySecondDoubleScoreHeaderView_ doubleScore(boolean doubleScore) {
        onMutation();
        super.setDoubleScore(doubleScore);
        return this;
    }

    @Override
    public CoinBodySecondDoubleScoreHeaderView_ textTitle(String textTitle) {
        onMutation();
        super.setTextTitle(textTitle);
        return this;
    }

    @Override
    public CoinBodySecondDoubleScoreHeaderView_ animateFlag(boolean animateFlag) {
        onMutation();
        super.setAnimateFlag(animateFlag);
        return this;
    }

    @Override
    public CoinBodySecondDoubleScoreHeaderView_ clicklistener(Function1<? super String, Unit> clicklistener) {
        onMutation();
        super.setClicklistener(clicklistener);
        return this;
    }

    @Override
    public CoinBodySecondDoubleScoreHeaderView_ id(CharSequence key) {
        // Narrows the return type, so chains stay on this class.
        super.id(key);
        return this;
    }

    @Override
    protected CoinBodySecondDoubleScoreHeaderViewHolder createNewHolder(android.view.ViewParent parent) {
        // Creates a new empty holder for each created view; Epoxy attaches it to the inflated
        // layout.
        return new CoinBodySecondDoubleScoreHeaderViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for each new header row.
        return R.layout.anchor_workbrench_coin_body_double_score_header_view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CoinBodySecondDoubleScoreHeaderView_)) return false;
        if (!super.equals(o)) return false;
        CoinBodySecondDoubleScoreHeaderView_ that = (CoinBodySecondDoubleScoreHeaderView_) o;
        // Booleans compare by value and the title compares null-safely: two null titles match, but
        // null never matches any text.
        if (getSetking() != that.getSetking()) {
            return false;
        }
        if (getDoubleScore() != that.getDoubleScore()) {
            return false;
        }
        if (getTextTitle() != null ? !getTextTitle().equals(that.getTextTitle()) : that.getTextTitle() != null) {
            return false;
        }
        if (getAnimateFlag() != that.getAnimateFlag()) {
            return false;
        }
        // The listener also counts toward equality, so passing in another listener object can make
        // an otherwise identical row unequal and cause it to be bound again.
        if (getClicklistener() != null ? !getClicklistener().equals(that.getClicklistener()) : that.getClicklistener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hashes the same five values in the same order as equals, so equal models get equal
        // hashes. Example: with super hash h, setking true and the rest false or null, the result
        // is 28629151h + 923521.
        result = 31 * result + (getSetking() ? 1 : 0);
        result = 31 * result + (getDoubleScore() ? 1 : 0);
        result = 31 * result + (getTextTitle() != null ? getTextTitle().hashCode() : 0);
        result = 31 * result + (getAnimateFlag() ? 1 : 0);
        result = 31 * result + (getClicklistener() != null ? getClicklistener().hashCode() : 0);
        return result;
    }
}
