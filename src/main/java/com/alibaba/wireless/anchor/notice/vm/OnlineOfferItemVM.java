/*
 * Maps one online offer onto observable fields for the shared dialog item layout. The valid flag
 * chooses the invalid label, the name color and the checkbox drawable, and the repository's
 * contain check sets selection. Unlike the favorite item, image, subject and minPrice are read
 * directly from the offer.
 */
package com.alibaba.wireless.anchor.notice.vm;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.anchor.mtop.OnlineOfferListResponse;
import com.alibaba.wireless.anchor.notice.OfferRepository;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.AItemVM;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.seller.R;

public class OnlineOfferItemVM extends AItemVM<OnlineOfferListResponse.OnlineOfferListData.Offer> {

    /**
     * Exposed publicly for view binding, with setDoubbleBinding switched on in the constructor.
     */
    public OBField<Boolean> isSelected = new OBField<>(false);
    private OBField<Integer> invalid_tv_visibility = new OBField<>(View.GONE);
    private OBField name_tvcolor = new OBField();
    private OBField checkbox_bg = new OBField();
    private OfferRepository offerRepository;

    private OBField imagesrc;
    private OBField name;
    private OBField price;


    /**
     * The empty-string defaults give the text fields a value before any offer data is applied.
     */
    public OnlineOfferItemVM(OnlineOfferListResponse.OnlineOfferListData.Offer temp, OfferRepository offerRepository) {
        super(temp);
        imagesrc = new OBField("");
        name = new OBField("");
        price = new OBField("");
        this.offerRepository = offerRepository;
        isSelected.set(false);
        isSelected.setDoubbleBinding(true);
    }

    @Override
    public void buildObservableFields() {
        OnlineOfferListResponse.OnlineOfferListData.Offer temp = getData();
        // A null offer leaves all fields at their defaults.
        if (temp == null) return;
        // Valid offers use the selector checkbox and the first color. Invalid ones reveal the
        // invalid label with the second color and the unselected icon.
        if (temp.valid) {
            invalid_tv_visibility.set(View.GONE);
            name_tvcolor.set(Color.parseColor("#333333"));
            checkbox_bg.set(R.drawable.anchor_offer_checkbox_selector);
        } else {
            invalid_tv_visibility.set(View.VISIBLE);
            name_tvcolor.set(Color.parseColor("#BFBFBF"));
            checkbox_bg.set(R.drawable.anchor_offer_item_invalid_unsel_icon);
        }

        // Selection is taken from the repository each time the fields are built.
        if (offerRepository != null)
            isSelected.set(offerRepository.contain(temp));
        if (!TextUtils.isEmpty(temp.image)) {
            imagesrc.set(temp.image);
        } else {
            // An empty image falls back to "local" joined to the drawable's integer resource id.
            imagesrc.set("local" + R.drawable.live_miss);
        }

        // subject is shown as the name, replaced by an empty string when missing.
        if (!TextUtils.isEmpty(temp.subject)) {
            name.set(temp.subject);
        } else {
            name.set("");
        }
        // minPrice is set unchecked, even when null.
        price.set(temp.minPrice);
    }

    @UIField(bindKey = "layout")
    public int itemLayout() {
        return R.layout.item_anchor_dialog_offer;
    }
}
