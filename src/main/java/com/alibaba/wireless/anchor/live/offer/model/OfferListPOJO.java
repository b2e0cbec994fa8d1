/*
 * Holds the observable row list for the offer list. build turns each Offer on a page into an
 * OfferItem, wraps it with POJOBuilder, and either replaces the list on page 1 or appends on later
 * pages. The topVisible flag set by hideTopLayout applies only to items built afterwards; rows
 * already in the list keep their state.
 */
package com.alibaba.wireless.anchor.live.offer.model;

import android.view.View;

import com.alibaba.wireless.anchor.live.offer.mtop.OfferListData;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.OBListField;
import com.alibaba.wireless.mvvm.util.POJOBuilder;

import java.util.ArrayList;
import java.util.List;

public class OfferListPOJO {

    public OBListField list = new OBListField();
    public int count = 0;
    public OBField<String> liveCount = new OBField<>();

    public int topVisible = -1; //-1为正常，8为隐藏置顶

    public void build(OfferListData data, long pageNum) {

        List<Object> views = new ArrayList<>();
        if (data == null) {
            return;
        }
        // count and liveCount always reflect the most recently built page's total.
        count = Integer.valueOf(data.totalCount);
        liveCount.set("共"+count+"款直播商品");
        if (data.items != null) {
            for (int i = 0; i < data.items.size(); ++i) {
                LiveOfferData.Offer item = data.items.get(i);
                OfferItem oi = new OfferItem(item);
                hide(oi);
                views.add(POJOBuilder.build(oi));
            }
        }
        // Page 1 replaces the list, even when empty; a later page with no items leaves it
        // unchanged.
        if (pageNum == 1) {
            list.set(views);
        }
        else if (views.size() > 0) {
            list.addAll(views);
        }
    }

    private void hide(OfferItem oi) {
        if (topVisible == View.GONE)
            oi.hideTopLayout();
    }

    public void hideTopLayout() {
        // Existing rows are untouched; only OfferItems created by later build calls hide their pin
        // layout.
        topVisible = View.GONE;
    }

    public int size() {
        return list != null && list.get() != null ? list.get().size() : 0;
    }
}
