/*
 * Builds and binds a full-width CoinBodyLinearLayout that shows a list of nested Epoxy models.
 * Each setter records in a bit set which attribute was given, calls onMutation, then stores the
 * value. bind reads those bits to decide which values reach the view. equals and hashCode cover
 * the four stored values, so the controller can tell when the row or any of its nested models has
 * changed.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model for CoinBodyLinearLayout, in the form Epoxy's processor writes for a @ModelView
 * made in code: buildView creates the list full width, bind hands the assigned props to the view
 * (padding, else the carousel's default padding) and its rows, unbind clears the rows.
 */
public class CoinBodyLinearLayoutModel_ extends EpoxyModel<CoinBodyLinearLayout>
        implements GeneratedModel<CoinBodyLinearLayout>, CoinBodyLinearLayoutModelBuilder {
    /**
     * One bit per attribute: 0 is padding, 1 is isBg, 2 is backgroundRes and 3 is models. A set
     * bit means the setter was called at least once. bind checks bits 0 to 2 before passing those
     * values on.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
    private Carousel.Padding padding_Padding;
    private boolean isBg_Boolean;
    private int backgroundRes_Int;
    private List<? extends EpoxyModel<?>> models_List;

    @Override
    protected int getViewType() {
        // The view is built in code and getDefaultLayout throws, so the view type is fixed here
        // and not taken from a layout id.
        return 0;
    }

    @Override
    public CoinBodyLinearLayout buildView(ViewGroup parent) {
        CoinBodyLinearLayout v = new CoinBodyLinearLayout(parent.getContext());
        // The width matches the parent and the height wraps the nested rows.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CoinBodyLinearLayout object, final int position) {
    }

    @Override
    public void bind(final CoinBodyLinearLayout object) {
        super.bind(object);
        // Without an assigned padding, the view is reset to Carousel.NO_VALUE_SET, so a recycled
        // view does not keep the padding of the model it showed before.
        if (assignedAttributes_epoxyGeneratedModel.get(0)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(Carousel.NO_VALUE_SET);
        }
        // When isBg or backgroundRes was never set, nothing is passed, and the view keeps whatever
        // value it already holds.
        if (assignedAttributes_epoxyGeneratedModel.get(1)) {
            object.isBg(isBg_Boolean);
        }
        if (assignedAttributes_epoxyGeneratedModel.get(2)) {
            object.setBackgroundRes(backgroundRes_Int);
        }
        // Passed on every bind, whatever bit 3 says; if models() was never called, this is null.
        object.setModels(models_List);
    }

    @Override
    public void handlePostBind(final CoinBodyLinearLayout object, int position) {
    }

    @Override
    public void unbind(CoinBodyLinearLayout object) {
        super.unbind(object);
        // Empties the view through clear() once Epoxy unbinds it; the next bind fills it again
        // through setModels.
        object.clear();
    }

    @Override
    public CoinBodyLinearLayoutModel_ padding(Carousel.Padding padding) {
        // Marks padding as assigned even when the padding is null, in which case bind calls
        // setPadding(null). onMutation lets Epoxy check that the model is not edited after it was
        // added to a controller.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    @Override
    public CoinBodyLinearLayoutModel_ isBg(boolean isBg) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.isBg_Boolean = isBg;
        return this;
    }

    @Override
    public CoinBodyLinearLayoutModel_ backgroundRes(int backgroundRes) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.backgroundRes_Int = backgroundRes;
        return this;
    }

    @Override
    public CoinBodyLinearLayoutModel_ models(List<? extends EpoxyModel<?>> models) {
        // Null is rejected before the bit or the field changes, so the model keeps its previous
        // list.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.models_List = models;
        return this;
    }

    @Override
    public CoinBodyLinearLayoutModel_ id(CharSequence key) {
        // Overridden to narrow the return type, so chained calls keep this class.
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // A layout id cannot serve this model; buildView creates the view instead.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CoinBodyLinearLayoutModel_)) return false;
        if (!super.equals(o)) return false;
        CoinBodyLinearLayoutModel_ that = (CoinBodyLinearLayoutModel_) o;
        // Primitives are compared first. The bit set is not compared, so a model given isBg(false)
        // equals one where isBg was never set, because both hold false.
        if (isBg_Boolean != that.isBg_Boolean || backgroundRes_Int != that.backgroundRes_Int) {
            return false;
        }
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
            return false;
        }
        // List.equals compares the nested models in order through their own equals, so a change in
        // any nested row makes this row unequal.
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with super hash h, isBg true and backgroundRes 0, the first two steps give
        // 31h+1 and then 31*(31h+1)+0 = 961h+31. Int overflow wraps.
        result = 31 * result + (isBg_Boolean ? 1 : 0);
        result = 31 * result + backgroundRes_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }
}
