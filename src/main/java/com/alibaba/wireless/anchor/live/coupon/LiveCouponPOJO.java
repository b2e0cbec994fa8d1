/*
 * Builds the observable coupon list from one response page: each coupon is converted by
 * POJOBuilder, then the result either replaces or extends the bound field by page index, and size
 * reads the field's current count.
 */
package com.alibaba.wireless.anchor.live.coupon;

import com.alibaba.wireless.mvvm.OBListField;
import com.alibaba.wireless.mvvm.util.POJOBuilder;

import java.util.ArrayList;
import java.util.List;

public class LiveCouponPOJO {
    public OBListField list = new OBListField();

    public void build(LiveCouponData data, long index) {
        List list = new ArrayList<>();
        // A null model or coupon list still yields an empty list, so page 1 then clears the field.
        if (data.model != null) {
            List<LiveCouponData.Coupons> couponList = data.model.couponList;
            if (couponList != null) {
                for (int i = 0; i < couponList.size(); i++) {
                    Object embedItemData = POJOBuilder.build(couponList.get(i));
                    list.add(embedItemData);
                }
            }
        }
        // the first page replaces the list, later pages are appended
        if (index == 1) {
            this.list.set(list);
        } else {
            this.list.addAll(list);
        }
    }

    public int size() {
        if (list != null && list.get() != null) {
            return list.get().size();
        } else {
            return 0;
        }
    }
}
