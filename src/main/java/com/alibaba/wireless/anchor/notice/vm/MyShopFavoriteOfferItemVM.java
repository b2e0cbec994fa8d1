/*
 * Turns one favorite-offer row into observable fields for the dialog item layout. The row's valid
 * flag picks the invalid label's visibility, the name color and the checkbox drawable. The shared
 * repository decides whether the row shows as selected. Image, name and price come from the row's
 * nested model.
 */
package com.alibaba.wireless.anchor.notice.vm;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.anchor.mtop.MyShopFavoriteOfferResponse;
import com.alibaba.wireless.anchor.notice.OfferRepository;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.AItemVM;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.seller.R;

public class MyShopFavoriteOfferItemVM extends AItemVM<MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model> {

    /**
     * Public for binding from the view; the constructor turns on setDoubbleBinding for it.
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
     * Text fields start as empty strings, so they hold a value even if buildObservableFields
     * returns early.
     */
    public MyShopFavoriteOfferItemVM(MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model temp, OfferRepository offerRepository) {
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
        MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model temp = getData();
        // With no row, every field keeps its constructor default.
        if (temp == null) return;
        // Valid rows get the first text color and the selector drawable. Invalid rows show the
        // invalid label, the second color and a fixed unselected icon.
        if (temp.valid) {
            invalid_tv_visibility.set(View.GONE);
            name_tvcolor.set(Color.parseColor("#333333"));
            checkbox_bg.set(R.drawable.anchor_offer_checkbox_selector);
        } else {
            invalid_tv_visibility.set(View.VISIBLE);
            name_tvcolor.set(Color.parseColor("#BFBFBF"));
            checkbox_bg.set(R.drawable.anchor_offer_item_invalid_unsel_icon);
        }
        MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model_Model data = temp.model;
        // The validity styling above is already applied at this point. Selection, image, name and
        // price stay unchanged when the nested model is absent.
        if (data == null) return;
        if (offerRepository != null)
            isSelected.set(offerRepository.contain(temp));
        if (!TextUtils.isEmpty(data.image)) {
            imagesrc.set(data.image);
        } else {
            // With no image URL, the source becomes "local" followed by the drawable's integer
            // resource id.
            imagesrc.set("local" + R.drawable.live_miss);
        }

        if (!TextUtils.isEmpty(data.name)) {
            name.set(data.name);
        } else {
            name.set("");
        }
        // Price is passed through as given, without the empty check applied to name.
        price.set(data.price);
    }

    @UIField(bindKey = "layout")
    public int itemLayout() {
        return R.layout.item_anchor_dialog_offer;
    }
}
