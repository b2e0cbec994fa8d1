/*
 * Builds and binds the footer row of the mission list for Epoxy. The title and click function are
 * set through chained setters that call onMutation before they write through the base class
 * setters. The row keeps no listeners of its own, so both bind hooks are empty. equals and
 * hashCode add the title and click function to the base model's state, so a change to either makes
 * Epoxy bind the row again.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.alibaba.wireless.seller.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for the mission footer (more) row, in the form Epoxy's processor writes:
 * each setter calls onMutation before it changes the row, and equals/hashCode cover the
 * attributes, so a changed row is bound again.
 */
public class MissionFooterItemView_ extends MissionFooterItemView implements GeneratedModel<MissionFooterItemViewHolder>, MissionFooterItemViewBuilder {
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final MissionFooterItemViewHolder object, final int position) {
    }

    @Override
    public void handlePostBind(final MissionFooterItemViewHolder object, int position) {
    }

    @Override
    public MissionFooterItemView_ title(String title) {
        // onMutation runs before the base setter so Epoxy can check the change against a model it
        // already holds.
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public MissionFooterItemView_ clicklistener(Function1<? super String, Unit> clicklistener) {
        onMutation();
        super.setClicklistener(clicklistener);
        return this;
    }

    @Override
    public MissionFooterItemView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected MissionFooterItemViewHolder createNewHolder(android.view.ViewParent parent) {
        return new MissionFooterItemViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used unless a layout is set on the model.
        return R.layout.anchor_mission_body_footer_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MissionFooterItemView_)) return false;
        if (!super.equals(o)) return false;
        MissionFooterItemView_ that = (MissionFooterItemView_) o;
        // A null title and a non-null title differ, and two null titles match.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        // Compared with equals, so a new function object without its own equals counts as a change
        // and the row is bound again.
        if (getClicklistener() != null ? !getClicklistener().equals(that.getClicklistener()) : that.getClicklistener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getClicklistener() != null ? getClicklistener().hashCode() : 0);
        return result;
    }
}
