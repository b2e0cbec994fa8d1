/*
 * Configures the coin tab on top of CoinTabView, which holds all fourteen values. A caller chains
 * setters that each call onMutation and then the superclass setter. Epoxy then creates a holder
 * with createNewHolder, inflates the layout from getDefaultLayout, and uses equals and hashCode
 * over every value to decide whether the tab needs another bind. Any change to progress,
 * selection, the animation flags or the callbacks therefore makes the model differ from its
 * previous build.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.alibaba.wireless.seller.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for the coin category tab, in the form Epoxy's processor writes:
 * each setter calls onMutation before it changes the row, and equals/hashCode cover the
 * attributes, so a changed row is bound again.
 */
public class CoinTabView_ extends CoinTabView implements GeneratedModel<CoinTabViewHolder>, CoinTabViewBuilder {
    /**
     * GeneratedModel requires this hook and its post-bind partner; both are empty, so nothing
     * extra runs around binding.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CoinTabViewHolder object, final int position) {
    }

    @Override
    public void handlePostBind(final CoinTabViewHolder object, int position) {
    }

    @Override
    public CoinTabView_ isking(boolean isking) {
        // onMutation comes before every superclass setter in this class, so an edit that Epoxy
        // refuses leaves the stored value unchanged.
        onMutation();
        super.setIsking(isking);
        return this;
    }

    @Override
    public CoinTabView_ animateName(String animateName) {
        onMutation();
        super.setAnimateName(animateName);
        return this;
    }

    @Override
    public CoinTabView_ title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public CoinTabView_ coin(String coin) {
        onMutation();
        super.setCoin(coin);
        return this;
    }

    @Override
    public CoinTabView_ isselect(boolean isselect) {
        onMutation();
        super.setIsselect(isselect);
        return this;
    }

    @Override
    public CoinTabView_ progress(int progress) {
        onMutation();
        super.setProgress(progress);
        return this;
    }

    @Override
    public CoinTabView_ cIndex(int cIndex) {
        onMutation();
        super.setCIndex(cIndex);
        return this;
    }

    @Override
    public CoinTabView_ startAnimateDouble(boolean startAnimateDouble) {
        onMutation();
        super.setStartAnimateDouble(startAnimateDouble);
        return this;
    }

    @Override
    public CoinTabView_ openAnimateFlag(boolean openAnimateFlag) {
        onMutation();
        super.setOpenAnimateFlag(openAnimateFlag);
        return this;
    }

    @Override
    public CoinTabView_ maxprogress(int maxprogress) {
        onMutation();
        super.setMaxprogress(maxprogress);
        return this;
    }

    @Override
    public CoinTabView_ listSize(int listSize) {
        onMutation();
        super.setListSize(listSize);
        return this;
    }

    @Override
    public CoinTabView_ doubleScoreFlag(boolean doubleScoreFlag) {
        onMutation();
        super.setDoubleScoreFlag(doubleScoreFlag);
        return this;
    }

    @Override
    public CoinTabView_ coinTabViewAnimateEnd(CoinTabView.CoinTabViewAnimateEnd coinTabViewAnimateEnd) {
        // The object is stored as given and later compared through its own equals.
        onMutation();
        super.setCoinTabViewAnimateEnd(coinTabViewAnimateEnd);
        return this;
    }

    @Override
    public CoinTabView_ clicklistener(Function1<? super String, Unit> clicklistener) {
        onMutation();
        super.setClicklistener(clicklistener);
        return this;
    }

    @Override
    public CoinTabView_ id(CharSequence key) {
        // Narrows the return type, so chained calls keep returning CoinTabView_.
        super.id(key);
        return this;
    }

    @Override
    protected CoinTabViewHolder createNewHolder(android.view.ViewParent parent) {
        // Creates a new holder for each new tab view.
        return new CoinTabViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for each tab.
        return R.layout.anchor_workbrench_coin_tab_view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CoinTabView_)) return false;
        if (!super.equals(o)) return false;
        CoinTabView_ that = (CoinTabView_) o;
        // Checks run in setter order and stop at the first difference; booleans and ints compare
        // by value.
        if (getIsking() != that.getIsking()) {
            return false;
        }
        // Strings compare null-safely: null matches only null, and otherwise String.equals
        // decides.
        if (getAnimateName() != null ? !getAnimateName().equals(that.getAnimateName()) : that.getAnimateName() != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getCoin() != null ? !getCoin().equals(that.getCoin()) : that.getCoin() != null) {
            return false;
        }
        if (getIsselect() != that.getIsselect()) {
            return false;
        }
        // A different progress alone makes the models unequal; for example, progress 3 against 4
        // with everything else equal.
        if (getProgress() != that.getProgress()) {
            return false;
        }
        if (getCIndex() != that.getCIndex()) {
            return false;
        }
        if (getStartAnimateDouble() != that.getStartAnimateDouble()) {
            return false;
        }
        if (getOpenAnimateFlag() != that.getOpenAnimateFlag()) {
            return false;
        }
        if (getMaxprogress() != that.getMaxprogress()) {
            return false;
        }
        if (getListSize() != that.getListSize()) {
            return false;
        }
        if (getDoubleScoreFlag() != that.getDoubleScoreFlag()) {
            return false;
        }
        // Both callbacks count, so a new callback object on each build can make the tab unequal
        // even when all other values match.
        if (getCoinTabViewAnimateEnd() != null ? !getCoinTabViewAnimateEnd().equals(that.getCoinTabViewAnimateEnd()) : that.getCoinTabViewAnimateEnd() != null) {
            return false;
        }
        if (getClicklistener() != null ? !getClicklistener().equals(that.getClicklistener()) : that.getClicklistener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen values as equals, in the same order, so equal tabs hash alike.
        int result = super.hashCode();
        result = 31 * result + (getIsking() ? 1 : 0);
        result = 31 * result + (getAnimateName() != null ? getAnimateName().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getCoin() != null ? getCoin().hashCode() : 0);
        result = 31 * result + (getIsselect() ? 1 : 0);
        // Ints are added directly. With running result r, progress 3 gives 31r+3 and progress 4
        // gives 31r+4, so the hash differs by 1 at that step.
        result = 31 * result + getProgress();
        result = 31 * result + getCIndex();
        result = 31 * result + (getStartAnimateDouble() ? 1 : 0);
        result = 31 * result + (getOpenAnimateFlag() ? 1 : 0);
        result = 31 * result + getMaxprogress();
        result = 31 * result + getListSize();
        result = 31 * result + (getDoubleScoreFlag() ? 1 : 0);
        result = 31 * result + (getCoinTabViewAnimateEnd() != null ? getCoinTabViewAnimateEnd().hashCode() : 0);
        result = 31 * result + (getClicklistener() != null ? getClicklistener().hashCode() : 0);
        return result;
    }
}
