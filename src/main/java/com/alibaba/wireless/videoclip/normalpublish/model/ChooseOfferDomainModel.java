/*
 * Turns pages of offers returned by a network request into the list model shown when choosing an
 * offer. transferData builds the shared OfferUIModel from a response, pre-checking the offer given
 * at construction. mergePage appends a later page onto the earlier response, and the remaining
 * methods read or change the same OfferUIModel.
 */
package com.alibaba.wireless.videoclip.normalpublish.model;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopModelSupport;

import java.util.List;

public class ChooseOfferDomainModel extends MtopModelSupport {
    public OfferUIModel myFollowUIModel = new OfferUIModel();
    /**
     * Offer shown as already checked, used for the first built page only.
     */
    OfferModel offerDetail;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ChooseOfferDomainModel(MtopApi api, OfferModel offerModel) {
        super(api);
        offerDetail = offerModel;
    }

    @Override
    public Object transferData(Object data) {
        OfferListResponseData responseData = (OfferListResponseData) data;
        myFollowUIModel.build(responseData, offerDetail);
        // Cleared after the first build, so later builds do not check that offer again.
        offerDetail = null;
        return myFollowUIModel;
    }

    @Override
    public void mergePage(Object result, Object currData) {
        OfferListResponseData beforeData = (OfferListResponseData) result;
        OfferListResponseData currentData = (OfferListResponseData)currData;

        // Appends only when both responses and both lists are present, after which the earlier
        // response takes the newer page's paging numbers. If anything is missing, nothing changes.
        if(beforeData!=null&&currentData!=null){
            List<OfferModel> oldList = beforeData.getData();
            List<OfferModel> newList = currentData.getData();
            if(oldList!=null&&newList!=null){
                beforeData.getData().addAll(currentData.getData());
                beforeData.setCurrentPage(currentData.getCurrentPage());
                beforeData.setPageSize(currentData.getPageSize());
                beforeData.setTotalCount(currentData.getTotalCount());
                beforeData.setTotalPage(currentData.getTotalPage());
            }
        }
    }

    public void changeChecked(long id) {
        myFollowUIModel.setChecked(id);
    }

    public boolean isNoData() {
        // True when the model, its list or the list's contents are missing.
        return myFollowUIModel == null || myFollowUIModel.list.get() == null || myFollowUIModel.list.get().size() == 0;
    }

    public boolean isLastPage() {
        return myFollowUIModel == null || myFollowUIModel.isLastPage();
    }

    public void setCurrentPage(int mCurrentPage) {
        if (myFollowUIModel != null) {
            myFollowUIModel.currentPage = mCurrentPage;
        }
    }

}
