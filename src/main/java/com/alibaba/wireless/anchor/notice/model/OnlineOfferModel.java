/*
 * Supplies online-offer pages to the paging view model. asyncLoadData loads through the shared
 * OfferRepository, data2list exposes the offer list of a response, and mergeData accumulates later
 * pages into the data already held by getData(), which therefore must be set before any merge.
 */
package com.alibaba.wireless.anchor.notice.model;

import com.alibaba.wireless.anchor.mtop.OnlineOfferListResponse;
import com.alibaba.wireless.anchor.notice.OfferRepository;
import com.alibaba.wireless.mvvm.support.extra.model.APagingModel;
import com.alibaba.wireless.mvvm.support.extra.sdk.MVVMException;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.APagingVM;

import java.util.List;

public class OnlineOfferModel extends APagingModel<OnlineOfferListResponse.OnlineOfferListData, OnlineOfferListResponse.OnlineOfferListData.Offer>{

    private OfferRepository offerRepository;

    public OnlineOfferModel(OfferRepository offerRepository) {
        this.offerRepository = offerRepository;
    }

    @Override
    public void mergeData(APagingVM.Mode mode, OnlineOfferListResponse.OnlineOfferListData data) {
		// Offers are appended only when both lists are non-null. totalCount and totalPage are then
		// replaced by the newest page's values regardless of whether anything was appended.
		if(getData().resultModel.offerList != null && data.resultModel.offerList != null)
		getData().resultModel.offerList.addAll(data.resultModel.offerList);
		getData().resultModel.totalCount = data.resultModel.totalCount;
		getData().resultModel.totalPage = data.resultModel.totalPage;
	}

    @Override
    public List<OnlineOfferListResponse.OnlineOfferListData.Offer> data2list(OnlineOfferListResponse.OnlineOfferListData onlineOfferListData) {
        // A missing response or result model gives null rather than an empty list.
        if (onlineOfferListData != null && onlineOfferListData.resultModel != null)
            return onlineOfferListData.resultModel.offerList;
        else
            return null;
    }

    @Override
    public OnlineOfferListResponse.OnlineOfferListData asyncLoadData(APagingVM.Mode mode, String loadPage, String refreshPage) throws MVVMException {
        if (offerRepository != null)
            return offerRepository.loadOnlineOffer(mode, loadPage, refreshPage);
        return null;
    }
}
