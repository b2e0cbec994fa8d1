/*
 * Epoxy list model for a mission body row: it layers chainable setters and plain getters over
 * MissionBodyItem's properties, keeps up to four optional lifecycle listeners, and wires them into
 * Epoxy's bind, unbind and visibility callbacks. Every content setter calls onMutation before
 * writing. equals and hashCode cover all content fields, so Epoxy can diff rows and, when debug
 * validation is on, detect a model changed after it was added to the controller. reset returns
 * every field here to its default before handing off to the base reset.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.views;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.alibaba.wireless.anchor.feature.workbrench.mission.data.MissionPOJO;
import com.alibaba.wireless.seller.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MissionBodyItem_ extends MissionBodyItem implements GeneratedModel<MissionBodyItemViewHolder>, MissionBodyItemBuilder {
  /**
   * Optional listeners, null when unset; each is set only through its matching chainable method
   * and cleared by reset. equals and hashCode look only at whether each one is null.
   */
  private OnModelBoundListener<MissionBodyItem_, MissionBodyItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MissionBodyItem_, MissionBodyItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MissionBodyItem_, MissionBodyItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MissionBodyItem_, MissionBodyItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final MissionBodyItemViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MissionBodyItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MissionBodyItem_ onBind(
      OnModelBoundListener<MissionBodyItem_, MissionBodyItemViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MissionBodyItemViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MissionBodyItem_ onUnbind(
      OnModelUnboundListener<MissionBodyItem_, MissionBodyItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MissionBodyItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MissionBodyItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MissionBodyItem_, MissionBodyItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MissionBodyItemViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MissionBodyItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MissionBodyItem_, MissionBodyItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MissionBodyItem_ clicklistener(Function1<? super String, Unit> clicklistener) {
    onMutation();
    super.setClicklistener(clicklistener);
    return this;
  }

  /**
   * The no-argument forms read back the base properties without side effects and do not call
   * onMutation.
   */
  public Function1<? super String, Unit> clicklistener() {
    return super.getClicklistener();
  }

  @Override
  public MissionBodyItem_ formatNames(List<MissionPOJO.Model.Tab.Card.FormatName> formatNames) {
    onMutation();
    super.setFormatNames(formatNames);
    return this;
  }

  public List<MissionPOJO.Model.Tab.Card.FormatName> formatNames() {
    return super.getFormatNames();
  }

  @Override
  public MissionBodyItem_ prefixItem(MissionPOJO.Model.Tab.Card.PrefixItem prefixItem) {
    onMutation();
    super.setPrefixItem(prefixItem);
    return this;
  }

  public MissionPOJO.Model.Tab.Card.PrefixItem prefixItem() {
    return super.getPrefixItem();
  }

  @Override
  public MissionBodyItem_ description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public String description() {
    return super.getDescription();
  }

  @Override
  public MissionBodyItem_ action(MissionPOJO.Model.Tab.Card.Action action) {
    onMutation();
    super.setAction(action);
    return this;
  }

  public MissionPOJO.Model.Tab.Card.Action action() {
    return super.getAction();
  }

  @Override
  public MissionBodyItem_ boolFirstIndex(boolean boolFirstIndex) {
    onMutation();
    super.setBoolFirstIndex(boolFirstIndex);
    return this;
  }

  public boolean boolFirstIndex() {
    return super.getBoolFirstIndex();
  }

  @Override
  public MissionBodyItem_ boolEndIndex(boolean boolEndIndex) {
    onMutation();
    super.setBoolEndIndex(boolEndIndex);
    return this;
  }

  public boolean boolEndIndex() {
    return super.getBoolEndIndex();
  }

  @Override
  public MissionBodyItem_ aisHeader(boolean aisHeader) {
    onMutation();
    super.setAisHeader(aisHeader);
    return this;
  }

  public boolean aisHeader() {
    return super.getAisHeader();
  }

  @Override
  public MissionBodyItem_ cardTitle(String cardTitle) {
    onMutation();
    super.setCardTitle(cardTitle);
    return this;
  }

  public String cardTitle() {
    return super.getCardTitle();
  }

  @Override
  public MissionBodyItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MissionBodyItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MissionBodyItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MissionBodyItem_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public MissionBodyItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MissionBodyItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MissionBodyItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MissionBodyItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MissionBodyItem_ show() {
    super.show();
    return this;
  }

  @Override
  public MissionBodyItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MissionBodyItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MissionBodyItemViewHolder createNewHolder(android.view.ViewParent parent) {
    return new MissionBodyItemViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.anchor_mission_body_item;
  }

  @Override
  public MissionBodyItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setClicklistener(null);
    super.setFormatNames(null);
    super.setPrefixItem(null);
    super.setDescription(null);
    super.setAction(null);
    super.setBoolFirstIndex(false);
    super.setBoolEndIndex(false);
    super.setAisHeader(false);
    super.setCardTitle(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MissionBodyItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionBodyItem_ that = (MissionBodyItem_) o;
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
    // Null-safe comparison: null matches only null, otherwise this side's equals decides.
    if (getClicklistener() != null ? !getClicklistener().equals(that.getClicklistener()) : that.getClicklistener() != null) {
      return false;
    }
    if (getFormatNames() != null ? !getFormatNames().equals(that.getFormatNames()) : that.getFormatNames() != null) {
      return false;
    }
    if (getPrefixItem() != null ? !getPrefixItem().equals(that.getPrefixItem()) : that.getPrefixItem() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    if (getBoolFirstIndex() != that.getBoolFirstIndex()) {
      return false;
    }
    if (getBoolEndIndex() != that.getBoolEndIndex()) {
      return false;
    }
    if (getAisHeader() != that.getAisHeader()) {
      return false;
    }
    if (getCardTitle() != null ? !getCardTitle().equals(that.getCardTitle()) : that.getCardTitle() != null) {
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
    result = 31 * result + (getClicklistener() != null ? getClicklistener().hashCode() : 0);
    result = 31 * result + (getFormatNames() != null ? getFormatNames().hashCode() : 0);
    result = 31 * result + (getPrefixItem() != null ? getPrefixItem().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    result = 31 * result + (getBoolFirstIndex() ? 1 : 0);
    result = 31 * result + (getBoolEndIndex() ? 1 : 0);
    result = 31 * result + (getAisHeader() ? 1 : 0);
    result = 31 * result + (getCardTitle() != null ? getCardTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MissionBodyItem_{" +
        "formatNames=" + getFormatNames() +
        ", prefixItem=" + getPrefixItem() +
        ", description=" + getDescription() +
        ", action=" + getAction() +
        ", boolFirstIndex=" + getBoolFirstIndex() +
        ", boolEndIndex=" + getBoolEndIndex() +
        ", aisHeader=" + getAisHeader() +
        ", cardTitle=" + getCardTitle() +
        "}" + super.toString();
  }
}
