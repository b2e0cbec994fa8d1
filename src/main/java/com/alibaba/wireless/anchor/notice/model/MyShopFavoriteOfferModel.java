/*
 * Supplies favorite-offer pages to the paging view model. asyncLoadData fetches a page through the
 * shared OfferRepository, data2list pulls that page's rows out of the response, and mergeData
 * folds each later page into the data returned by getData(). That data must already be set before
 * a merge, because it is dereferenced without a check.
 */
package com.alibaba.wireless.anchor.notice.model;

import com.alibaba.wireless.anchor.mtop.MyShopFavoriteOfferResponse;
import com.alibaba.wireless.anchor.notice.OfferRepository;
import com.alibaba.wireless.mvvm.support.extra.model.APagingModel;
import com.alibaba.wireless.mvvm.support.extra.sdk.MVVMException;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.APagingVM;

import java.util.List;

public class MyShopFavoriteOfferModel extends APagingModel<MyShopFavoriteOfferResponse.MyShopFavoriteOfferData, MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model> {

    /**
     * Passed in by the creating view model; when null, asyncLoadData makes no request.
     */
    private OfferRepository offerRepository;

    public MyShopFavoriteOfferModel(OfferRepository offerRepository) {
        this.offerRepository = offerRepository;
    }


    @Override
    public void mergeData(APagingVM.Mode mode, MyShopFavoriteOfferResponse.MyShopFavoriteOfferData data) {
        // New rows are appended only when both the held list and the incoming list exist. The
        // three counters below are overwritten with the incoming page's values in every case; for
        // example, after merging page 2, pageIndex reads 2 even if no rows were appended.
        if (getData().model.modelList != null && data.model.modelList != null)
            getData().model.modelList.addAll(data.model.modelList);
        getData().model.totalCount = data.model.totalCount;
        getData().model.count = data.model.count;
        getData().model.pageIndex = data.model.pageIndex;
    }


    @Override
    public List<MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model> data2list(MyShopFavoriteOfferResponse.MyShopFavoriteOfferData myShopFavoriteOfferData) {
        // Yields null, not an empty list, when the response or its model is missing.
        if (myShopFavoriteOfferData != null && myShopFavoriteOfferData.model != null)
            return myShopFavoriteOfferData.model.modelList;
        else
            return null;
    }

    @Override
    public MyShopFavoriteOfferResponse.MyShopFavoriteOfferData asyncLoadData(APagingVM.Mode mode, String loadPage, String refreshPage) throws MVVMException {
        if (offerRepository != null)
            return offerRepository.loadFavoriteOffer(mode, loadPage, refreshPage);
        return null;
    }
}
