/*
 * Observable list state for the choose-offer screen, holding paging numbers copied from the last
 * response. build replaces the list with wrapped OfferModel items, and setChecked reaches an offer
 * again through its wrapper to toggle it.
 */
package com.alibaba.wireless.videoclip.normalpublish.model;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.OBListField;
import com.alibaba.wireless.mvvm.support.ViewModelPOJO;
import com.alibaba.wireless.mvvm.util.POJOBuilder;

import java.util.ArrayList;
import java.util.List;

public class OfferUIModel {
    public int totalPage;
    public int totalCount;
    public int pageSize;
    public int currentPage;
    public OBListField list = new OBListField();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public OfferUIModel() {
    }

    /**
     * Each call replaces the list rather than appending to it. A null offer list gives an empty
     * list, while the paging numbers are still copied.
     */
    public void build(OfferListResponseData data, OfferModel selectedOffer) {
        List list = new ArrayList<>();
        List<OfferModel> offerList = data.getData();
        if (offerList != null) {
            for (int i = 0; i < offerList.size(); i++) {
                OfferModel offerModel = offerList.get(i);
                // Matches by id, so every offer that has the selected id gets checked.
                if (selectedOffer!=null&&selectedOffer.id == offerModel.id) {
                    offerModel.setChecked();
                }
                list.add(POJOBuilder.build(offerModel));
            }
        }
        totalPage = data.getTotalPage();
        totalCount = data.getTotalCount();
        pageSize = data.getPageSize();
        currentPage = data.getCurrentPage();
        this.list.set(list);
    }

    /**
     * Toggles the first offer with this id and stops, and an unknown id or a missing list changes
     * nothing.
     */
    public void setChecked(long id) {
        List list = this.list.get();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ViewModelPOJO poJo = (ViewModelPOJO) list.get(i);
            OfferModel offerModel = (OfferModel) poJo.getPojo();
            if (offerModel.id == id) {
                offerModel.setBkgChecked();
                return;
            }
        }
    }

    public void clearData() {
        if (list != null && list.get() != null && list.get().size() > 0) {
            list.get().clear();
        }
    }

    /**
     * Example: currentPage 3 of totalPage 3 is the last page, and so is 0 of 0 for an empty
     * result.
     */
    public boolean isLastPage() {
        return currentPage >= totalPage;
    }
}
