/*
 * Turns each online-offer list response into rows of a shared OfferListPOJO. It reads the page
 * number from the request's currentPage parameter, not from the response. Rows from page 1 replace
 * the list and later pages append to it. isLastPage is set once no further page is needed, and
 * mergePage replaces the older response's resultModel with the newer one.
 */
package com.alibaba.wireless.anchor.live.addoffer.model;

import com.alibaba.wireless.anchor.mtop.OnlineOfferListResponse;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopModelSupport;

public class OfferShopModel extends MtopModelSupport {

    public OfferShopModel(MtopApi api) {
        super(api);
    }

    public OfferListPOJO list = new OfferListPOJO();
    public boolean isLastPage = false;
    @Override
    public Object transferData(Object in) {
        OnlineOfferListResponse.OnlineOfferListData data = (OnlineOfferListResponse.OnlineOfferListData) in;
        // currentPage must be present among the API parameters as a Long; otherwise the unboxing
        // cast fails.
        long currentPage = (Long) getApi().get("currentPage");

        // Paging ends on a missing result or list, or once rows held from earlier pages plus this
        // page reach totalCount. For example, 40 + 5 >= 45.
        if (data.resultModel == null
                || data.resultModel.offerList == null
                || (((currentPage > 1 ? list.size() : 0) + data.resultModel.offerList.size()) >= data.resultModel.totalCount)) {
            isLastPage = true;
        }
        // A missing result or list leaves the rows as they were, and the call returns what is
        // already held.
        if (data.resultModel != null && data.resultModel.offerList != null) {
            list.build(data.resultModel.offerList, currentPage);
        }
        return list;
    }

    @Override
    public void mergePage(Object oldData, Object newData) {
        OnlineOfferListResponse.OnlineOfferListData oldD = (OnlineOfferListResponse.OnlineOfferListData) oldData;
        OnlineOfferListResponse.OnlineOfferListData newD = (OnlineOfferListResponse.OnlineOfferListData) newData;
        if (oldD != null && newD != null) {
            oldD.resultModel = newD.resultModel;
        }
    }

    public boolean isNoData() {
        return list == null || list.list.get() == null || list.list.get().size() == 0;
    }
}
