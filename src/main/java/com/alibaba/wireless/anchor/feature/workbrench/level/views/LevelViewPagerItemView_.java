/*
 * Implements an Epoxy model for one level page item by wrapping the field getters and setters of
 * LevelViewPagerItemView. Each fluent setter first calls onMutation, then stores the value in the
 * superclass, and returns this so chains keep the concrete type. Four optional lifecycle listeners
 * are held here and fire around the superclass bind, unbind and visibility callbacks. equals and
 * hashCode cover every display field, the three flags and the click callbacks, but count the
 * lifecycle listeners only by whether they are set. Epoxy uses equals for diffing and uses the
 * hash for the state checks done in addTo, handlePreBind and handlePostBind, while reset puts all
 * of this state back to null and false.
 */
package com.alibaba.wireless.anchor.feature.workbrench.level.views;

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

/**
 * Gets the stored fields from LevelViewPagerItemView and implements the builder interface,
 * narrowing each return type to this class.
 */
public class LevelViewPagerItemView_ extends LevelViewPagerItemView
        implements GeneratedModel<LevelViewPagerItemView.ViewPagerItemViewHolder>, LevelViewPagerItemViewBuilder {

    /**
     * Optional lifecycle listeners, where null means no callback. They are left out of toString
     * and count in equals and hashCode only as set or unset.
     */
    private OnModelBoundListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Adds the model through the superclass, then lets Epoxy record the model's state so the
     * checks in the bind hooks can detect later changes.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before the holder is bound and throws with this message if the model's hashCode no
     * longer matches the value recorded in addTo, for example after a title(...) call made once
     * the model was already added.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, LevelViewPagerItemView.ViewPagerItemViewHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    /**
     * Runs after bind. The bound listener gets the model, holder and position first, and the check
     * that follows then catches any change that the bind or that listener made to the model.
     */
    @Override
    public void handlePostBind(final LevelViewPagerItemView.ViewPagerItemViewHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Like every field setter here, this calls onMutation before storing, so Epoxy can flag a
     * change to a model that is already in a controller. Passing null removes the listener.
     */
    @Override
    public LevelViewPagerItemView_ onBind(OnModelBoundListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The superclass unbind runs before the listener, so the listener is told only after the
     * superclass has handled the holder.
     */
    @Override 
    public void unbind(LevelViewPagerItemView.ViewPagerItemViewHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public LevelViewPagerItemView_ onUnbind(OnModelUnboundListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The order is the reverse of unbind: the listener hears the new visibility state first, and
     * then the superclass handles it.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, LevelViewPagerItemView.ViewPagerItemViewHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public LevelViewPagerItemView_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

  /**
   * Passes the visible percentages and pixel totals to the listener before the superclass sees
   * them. Note that the holder moves from the last argument to the second between the two calls.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, LevelViewPagerItemView.ViewPagerItemViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
  }

  @Override
  public LevelViewPagerItemView_ onVisibilityChanged(OnModelVisibilityChangedListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

    /**
     * Each setter and getter pair shares one name and differs only by arguments. title(String)
     * stores the value and returns this, while title() reads the stored value back from the
     * superclass.
     */
    @Override
    public LevelViewPagerItemView_ title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    public String title() {
        return super.getTitle();
    }

    @Override
    public LevelViewPagerItemView_ label(String label) {
        onMutation();
        super.setLabel(label);
        return this;
    }

    public String label() {
        return super.getLabel();
    }

    @Override
    public LevelViewPagerItemView_ achieve01(String achieve01) {
        onMutation();
        super.setAchieve01(achieve01);
        return this;
    }

    public String achieve01() {
        return super.getAchieve01();
    }

    @Override
    public LevelViewPagerItemView_ achieve02(String achieve02) {
        onMutation();
        super.setAchieve02(achieve02);
        return this;
    }

    public String achieve02() {
        return super.getAchieve02();
    }

    @Override
    public LevelViewPagerItemView_ tips(String tips) {
        onMutation();
        super.setTips(tips);
        return this;
    }

    public String tips() {
        return super.getTips();
    }

    /**
     * Boolean flags follow the same pattern; the getter reads getIsking, and reset sets the flag
     * to false instead of null.
     */
    @Override
    public LevelViewPagerItemView_ isking(boolean isking) {
        onMutation();
        super.setIsking(isking);
        return this;
    }

    public boolean isking() {
        return super.getIsking();
    }

    @Override
    public LevelViewPagerItemView_ current(boolean current) {
        onMutation();
        super.setCurrent(current);
        return this;
    }

    public boolean current() {
        return super.getCurrent();
    }

    @Override
    public LevelViewPagerItemView_ islock(boolean islock) {
        onMutation();
        super.setIslock(islock);
        return this;
    }

    public boolean islock() {
        return super.getIslock();
    }

    @Override
    public LevelViewPagerItemView_ icon(String icon) {
        onMutation();
        super.setIcon(icon);
        return this;
    }

    public String icon() {
        return super.getIcon();
    }

    @Override
    public LevelViewPagerItemView_ applyicon(String applyicon) {
        onMutation();
        super.setApplyicon(applyicon);
        return this;
    }

    public String applyicon() {
        return super.getApplyicon();
    }

    @Override
    public LevelViewPagerItemView_ applytitle(String applytitle) {
        onMutation();
        super.setApplytitle(applytitle);
        return this;
    }

    public String applytitle() {
        return super.getApplytitle();
    }

    @Override
    public LevelViewPagerItemView_ grade(String grade) {
        onMutation();
        super.setGrade(grade);
        return this;
    }

    public String grade() {
        return super.getGrade();
    }

    @Override
    public LevelViewPagerItemView_ background(String background) {
        onMutation();
        super.setBackground(background);
        return this;
    }

    public String background() {
        return super.getBackground();
    }

    @Override
    public LevelViewPagerItemView_ scoreicon(String scoreicon) {
        onMutation();
        super.setScoreicon(scoreicon);
        return this;
    }

    public String scoreicon() {
        return super.getScoreicon();
    }

    /**
     * Click callbacks are stored exactly as given. equals compares them with their own equals, and
     * a callback object that does not override equals is equal only to itself. Passing a new
     * instance on each build therefore makes the model compare unequal to the previous one.
     */
    @Override
    public LevelViewPagerItemView_ rightclicklistener(Function1<? super String, kotlin.Unit> rightclicklistener) {
        onMutation();
        super.setRightclicklistener(rightclicklistener);
        return this;
    }

    public Function1<? super String, kotlin.Unit> rightclicklistener() {
        return super.getRightclicklistener();
    }

    @Override
    public LevelViewPagerItemView_ coinclicklistener(Function1<? super String, kotlin.Unit> coinclicklistener) {
        onMutation();
        super.setCoinclicklistener(coinclicklistener);
        return this;
    }

    public Function1<? super String, kotlin.Unit> coinclicklistener() {
        return super.getCoinclicklistener();
    }

    @Override
    public LevelViewPagerItemView_ applyclicklistener(Function1<? super String, kotlin.Unit> applyclicklistener) {
        onMutation();
        super.setApplyclicklistener(applyclicklistener);
        return this;
    }

    public Function1<? super String, kotlin.Unit> applyclicklistener() {
        return super.getApplyclicklistener();
    }

    /**
     * The id, layout and span overloads only forward to EpoxyModel and return this, so a chain
     * such as id(1L).title(...) keeps the LevelViewPagerItemView_ type. Unlike the field setters,
     * they do not call onMutation in this class.
     */
    @Override
    public LevelViewPagerItemView_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LevelViewPagerItemView_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LevelViewPagerItemView_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public LevelViewPagerItemView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LevelViewPagerItemView_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LevelViewPagerItemView_ id(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    @Override
    public LevelViewPagerItemView_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Hands the span callback to EpoxyModel unchanged.
     */
    @Override
    public LevelViewPagerItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * show, show(boolean) and hide are not declared in the builder. They are overridden here only
     * so they return this class type.
     */
    @Override
    public LevelViewPagerItemView_ show() {
        super.show();
        return this;
    }

    @Override
    public LevelViewPagerItemView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LevelViewPagerItemView_ hide() {
        super.hide();
        return this;
    }

    /**
     * Epoxy calls this to create an empty holder for the item; the parent argument is not used.
     */
    @Override
    protected LevelViewPagerItemView.ViewPagerItemViewHolder createNewHolder(android.view.ViewParent parent) {
        return new LevelViewPagerItemView.ViewPagerItemViewHolder();
    }

  /**
   * This layout is inflated when no layout(int) call has set another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.anchor_workbrench_level_viewpager_item_view;
  }
    /**
     * Clears every field this class adds or wraps: listeners, strings and click callbacks go to
     * null, and flags go to false. super.reset() runs last to reset the base model's own state,
     * and the method returns this for chaining.
     */
    @Override
    public LevelViewPagerItemView_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setTitle(null);
        super.setLabel(null);
        super.setAchieve01(null);
        super.setAchieve02(null);
        super.setTips(null);
        super.setIsking(false);
        super.setCurrent(false);
        super.setIslock(false);
        super.setIcon(null);
        super.setApplyicon(null);
        super.setApplytitle(null);
        super.setGrade(null);
        super.setBackground(null);
        super.setScoreicon(null);
        super.setRightclicklistener(null);
        super.setCoinclicklistener(null);
        super.setApplyclicklistener(null);
        super.reset();
        return this;
    }

    /**
     * Checks identity, type and superclass state first, then compares each field in turn and stops
     * at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LevelViewPagerItemView_)) return false;
        if (!super.equals(o)) return false;

        LevelViewPagerItemView_ that = (LevelViewPagerItemView_) o;

        // Compares only whether each listener is null, so two different non-null listeners still
        // count as equal, and swapping one listener alone does not make the models differ.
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
        // Each string is compared null-safely: two nulls match, a single null differs, and
        // otherwise String.equals decides.
        if ((getTitle() != null) ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if ((getLabel() != null) ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
            return false;
        }
        if ((getAchieve01() != null) ? !getAchieve01().equals(that.getAchieve01()) : that.getAchieve01() != null) {
            return false;
        }
        if ((getAchieve02() != null) ? !getAchieve02().equals(that.getAchieve02()) : that.getAchieve02() != null) {
            return false;
        }
        if ((getTips() != null) ? !getTips().equals(that.getTips()) : that.getTips() != null) {
            return false;
        }
        // Primitive flags are compared directly, with no null case.
        if (getIsking() != that.getIsking()) {
            return false;
        }
        if (getCurrent() != that.getCurrent()) {
            return false;
        }
        if (getIslock() != that.getIslock()) {
            return false;
        }
        if ((getIcon() != null) ? !getIcon().equals(that.getIcon()) : that.getIcon() != null) {
            return false;
        }
        if ((getApplyicon() != null) ? !getApplyicon().equals(that.getApplyicon()) : that.getApplyicon() != null) {
            return false;
        }
        if ((getApplytitle() != null) ? !getApplytitle().equals(that.getApplytitle()) : that.getApplytitle() != null) {
            return false;
        }
        if ((getGrade() != null) ? !getGrade().equals(that.getGrade()) : that.getGrade() != null) {
            return false;
        }
        if ((getBackground() != null) ? !getBackground().equals(that.getBackground()) : that.getBackground() != null) {
            return false;
        }
        if ((getScoreicon() != null) ? !getScoreicon().equals(that.getScoreicon()) : that.getScoreicon() != null) {
            return false;
        }
        if ((getRightclicklistener() != null) ? !getRightclicklistener().equals(that.getRightclicklistener()) : that.getRightclicklistener() != null) {
            return false;
        }
        if ((getCoinclicklistener() != null) ? !getCoinclicklistener().equals(that.getCoinclicklistener()) : that.getCoinclicklistener() != null) {
            return false;
        }
        if ((getApplyclicklistener() != null) ? !getApplyclicklistener().equals(that.getApplyclicklistener()) : that.getApplyclicklistener() != null) {
            return false;
        }
    
        return true;
    }

    /**
     * Must agree with equals. Each field is folded in as 31 * result + part, where a listener adds
     * 1 if set and 0 if not, and a flag adds 1 for true. For example, with super.hashCode() = 7
     * and only the bound listener set, the first step gives 31 * 7 + 1 = 218, and each unset
     * listener after it multiplies by 31 and adds 0. Overflow wraps as int arithmetic does.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // A string contributes its own hash, or 0 when null, which matches the null-safe
        // comparison in equals.
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        result = 31 * result + (getAchieve01() != null ? getAchieve01().hashCode() : 0);
        result = 31 * result + (getAchieve02() != null ? getAchieve02().hashCode() : 0);
        result = 31 * result + (getTips() != null ? getTips().hashCode() : 0);
        result = 31 * result + (getIsking() ? 1 : 0);
        result = 31 * result + (getCurrent() ? 1 : 0);
        result = 31 * result + (getIslock() ? 1 : 0);
        result = 31 * result + (getIcon() != null ? getIcon().hashCode() : 0);
        result = 31 * result + (getApplyicon() != null ? getApplyicon().hashCode() : 0);
        result = 31 * result + (getApplytitle() != null ? getApplytitle().hashCode() : 0);
        result = 31 * result + (getGrade() != null ? getGrade().hashCode() : 0);
        result = 31 * result + (getBackground() != null ? getBackground().hashCode() : 0);
        result = 31 * result + (getScoreicon() != null ? getScoreicon().hashCode() : 0);
        result = 31 * result + (getRightclicklistener() != null ? getRightclicklistener().hashCode() : 0);
        result = 31 * result + (getCoinclicklistener() != null ? getCoinclicklistener().hashCode() : 0);
        result = 31 * result + (getApplyclicklistener() != null ? getApplyclicklistener().hashCode() : 0);
    
        return result;
    }

    /**
     * Lists only the display strings and flags, leaving out the listeners and click callbacks, and
     * appends the superclass string after the closing brace.
     */
    @Override
    public String toString() {
        return "LevelViewPagerItemView_{" +
            "title=" + getTitle() +
            ", label=" + getLabel() +
            ", achieve01=" + getAchieve01() +
            ", achieve02=" + getAchieve02() +
            ", tips=" + getTips() +
            ", isking=" + getIsking() +
            ", current=" + getCurrent() +
            ", islock=" + getIslock() +
            ", icon=" + getIcon() +
            ", applyicon=" + getApplyicon() +
            ", applytitle=" + getApplytitle() +
            ", grade=" + getGrade() +
            ", background=" + getBackground() +
            ", scoreicon=" + getScoreicon() +
            "}" + super.toString();
    }
}
