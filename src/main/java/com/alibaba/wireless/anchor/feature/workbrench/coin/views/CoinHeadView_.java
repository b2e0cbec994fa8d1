/*
 * Configures the coin head row on top of CoinHeadView, which stores an isking flag, a title and a
 * click function. Setters forward to the superclass and return this for chaining. equals and
 * hashCode read those three values through getters, so a change to any of them marks the row for a
 * new bind.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.alibaba.wireless.seller.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for the coin head row (the total score), in the form Epoxy's processor writes:
 * each setter calls onMutation before it changes the row, and equals/hashCode cover the
 * attributes, so a changed row is bound again.
 */
public class CoinHeadView_ extends CoinHeadView implements GeneratedModel<CoinHeadViewHolder>, CoinHeadViewBuilder {
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CoinHeadViewHolder object, final int position) {
    }

    @Override
    public void handlePostBind(final CoinHeadViewHolder object, int position) {
    }

    @Override
    public CoinHeadView_ isking(boolean isking) {
        // onMutation runs first; if Epoxy refuses the edit, the superclass field stays as it was.
        onMutation();
        super.setIsking(isking);
        return this;
    }

    @Override
    public CoinHeadView_ title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public CoinHeadView_ clicklistener(Function1<? super String, Unit> clicklistener) {
        onMutation();
        super.setClicklistener(clicklistener);
        return this;
    }

    @Override
    public CoinHeadView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected CoinHeadViewHolder createNewHolder(android.view.ViewParent parent) {
        // Creates a new holder for each created view; Epoxy binds it to the layout from
        // getDefaultLayout.
        return new CoinHeadViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.anchor_workbrench_coin_head_view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CoinHeadView_)) return false;
        if (!super.equals(o)) return false;
        CoinHeadView_ that = (CoinHeadView_) o;
        // Compares the flag by value, then the title null-safely, then the listener through its
        // own equals.
        if (getIsking() != that.getIsking()) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getClicklistener() != null ? !getClicklistener().equals(that.getClicklistener()) : that.getClicklistener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with super hash h, isking false, title null and listener null, each step
        // multiplies by 31 and adds 0, giving 29791h.
        result = 31 * result + (getIsking() ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getClicklistener() != null ? getClicklistener().hashCode() : 0);
        return result;
    }
}
