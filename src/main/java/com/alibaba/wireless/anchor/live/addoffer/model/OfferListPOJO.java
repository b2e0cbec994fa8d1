/*
 * Holds the observable list of offer rows that the offer models share. build wraps each IOffer in
 * an OfferItemVM through POJOBuilder, and size reports how many rows are held, or zero when the
 * list is unset.
 */
package com.alibaba.wireless.anchor.live.addoffer.model;

import com.alibaba.wireless.anchor.notice.IOffer;
import com.alibaba.wireless.mvvm.OBListField;
import com.alibaba.wireless.mvvm.util.POJOBuilder;

import java.util.ArrayList;
import java.util.List;

public class OfferListPOJO {
    public OBListField list = new OBListField();

    public void build(List aList, long pageIndex) {
        List l = new ArrayList<>();

        if (aList != null) {
            for (int i = 0; i < aList.size(); i++) {
                // Every element must implement IOffer, or this cast throws.
                IOffer item = (IOffer) aList.get(i);
                l.add(POJOBuilder.build(new OfferItemVM(item)));
            }
        }

        // Page 1 replaces all rows and any other page index appends, so a refresh must pass 1.
        if (pageIndex == 1) {
            list.set(l);
        } else {
            list.addAll(l);
        }
    }

    public int size() {
        if (list != null && list.get() != null) {
            return list.get().size();
        }
        return 0;
    }
}
