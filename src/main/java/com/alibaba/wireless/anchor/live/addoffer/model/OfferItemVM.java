/*
 * Wraps one IOffer as the view model for a row of the goods pop-up, copying its image, name,
 * price, validity and tag into observable fields once, in the constructor, for the layout returned
 * by itemLayout. Later changes to the wrapped IOffer are not copied into these fields. getData
 * hands back the wrapped offer, and offerUrl builds its detail page address from the offer id.
 */
package com.alibaba.wireless.anchor.live.addoffer.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.anchor.notice.IOffer;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.seller.R;

public class OfferItemVM {
    private IOffer data;
    public OfferItemVM(IOffer data) {
        this.data = data;
        if (!TextUtils.isEmpty(data.getImageUrl())) {
            this.imagesrc.set(data.getImageUrl());
        } else {
            // An empty image URL falls back to the string "local" followed by the integer resource
            // id of the placeholder drawable.
            this.imagesrc.set("local" + R.drawable.live_miss);
        }

        if (!TextUtils.isEmpty(data.getOfferName())) {
            this.name.set(data.getOfferName());
        } else {
            this.name.set("");
        }
        // The price is shown exactly as getOfferPrice returns it, with a yuan sign in front; no
        // rounding or formatting happens here.
        this.price.set("¥" + data.getOfferPrice());

        // Invalid offers show the invalid marker, take the grey price colour and hide the send
        // control; valid offers do the reverse.
        if (data.isValid()) {
            invalidVisibility.set(View.GONE);
            priceColor.set(Color.parseColor("#FF3D00"));
            sendVisibility.set(View.VISIBLE);
        } else {
            invalidVisibility.set(View.VISIBLE);
            priceColor.set(Color.parseColor("#CECECE"));
            sendVisibility.set(View.GONE);
        }

        zdzbVisibility.set(data.isZdzb() ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(data.getTagIconUrl())) {
            tagVisibility.set(View.VISIBLE);
            tagIcon.set(data.getTagIconUrl());
        } else {
            tagVisibility.set(View.GONE);
        }
    }

    public IOffer getData() {
        return data;
    }

    // 商品详情页地址
    public String offerUrl() {
        return "https://detail.m.1688.com/page/index.html?offerId=" + data.getId();
    }


    private OBField imagesrc = new OBField("");

    private OBField<Integer> invalidVisibility = new OBField<>(View.GONE);
    private OBField<Integer> sendVisibility = new OBField<>(View.VISIBLE);
    private OBField<Integer> zdzbVisibility = new OBField<>(View.GONE);

    private OBField name = new OBField("");

    private OBField price = new OBField("");

    /**
     * priceColor has no initial value, but both branches of the validity check above always set
     * it.
     */
    private OBField<Integer> priceColor = new OBField<>();

    private OBField tagIcon = new OBField("");

    private OBField<Integer> tagVisibility = new OBField(View.GONE);

    @UIField(bindKey = "layout")
    public int itemLayout() {
        return R.layout.live_anchor_pop_goods_item;
    }
}
