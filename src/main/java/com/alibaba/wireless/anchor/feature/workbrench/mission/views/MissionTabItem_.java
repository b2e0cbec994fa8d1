/*
 * Builds and binds one tab of the mission card for Epoxy: its picture, whether it is selected, and
 * its click function. Each of these is set through a chained setter that calls onMutation and then
 * the base class setter. The bind hooks are empty, and Epoxy creates the holder and inflates
 * getDefaultLayout unless another layout is set. equals and hashCode cover all three attributes on
 * top of the base model, so flipping issellect alone makes Epoxy bind the tab again.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.alibaba.wireless.seller.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for the mission tab, in the form Epoxy's processor writes:
 * each setter calls onMutation before it changes the row, and equals/hashCode cover the
 * attributes, so a changed row is bound again.
 */
public class MissionTabItem_ extends MissionTabItem implements GeneratedModel<MissionTabViewHolder>, MissionTabItemBuilder {
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final MissionTabViewHolder object, final int position) {
    }

    @Override
    public void handlePostBind(final MissionTabViewHolder object, int position) {
    }

    @Override
    public MissionTabItem_ titlePic(String titlePic) {
        onMutation();
        super.setTitlePic(titlePic);
        return this;
    }

    @Override
    public MissionTabItem_ issellect(boolean issellect) {
        onMutation();
        super.setIssellect(issellect);
        return this;
    }

    @Override
    public MissionTabItem_ clicklistener(Function1<? super String, Unit> clicklistener) {
        onMutation();
        super.setClicklistener(clicklistener);
        return this;
    }

    @Override
    public MissionTabItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected MissionTabViewHolder createNewHolder(android.view.ViewParent parent) {
        return new MissionTabViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.anchor_mission_tab_view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MissionTabItem_)) return false;
        if (!super.equals(o)) return false;
        MissionTabItem_ that = (MissionTabItem_) o;
        if (getTitlePic() != null ? !getTitlePic().equals(that.getTitlePic()) : that.getTitlePic() != null) {
            return false;
        }
        // A primitive flag, so it is compared with != rather than equals.
        if (getIssellect() != that.getIssellect()) {
            return false;
        }
        // A new function object without its own equals makes the models differ.
        if (getClicklistener() != null ? !getClicklistener().equals(that.getClicklistener()) : that.getClicklistener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getTitlePic() != null ? getTitlePic().hashCode() : 0);
        // The flag adds 1 when selected and 0 otherwise. After the last step multiplies by 31, a
        // selected tab and an otherwise identical unselected tab hash exactly 31 apart.
        result = 31 * result + (getIssellect() ? 1 : 0);
        result = 31 * result + (getClicklistener() != null ? getClicklistener().hashCode() : 0);
        return result;
    }
}
