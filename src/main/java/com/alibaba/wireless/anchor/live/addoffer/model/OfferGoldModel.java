/*
 * Turns each gold-offer list response into rows of the shared OfferListPOJO, taking the page
 * number from the response's pageNo so that build replaces the rows on page 1 and appends them on
 * later pages. isLastPage is only ever set to true here, once a response reports hasMore as false.
 * mergePage copies items, hasMore and pageNo from the newer response onto the older one.
 */
package com.alibaba.wireless.anchor.live.addoffer.model;

import com.alibaba.wireless.anchor.mtop.GoldOfferListResponse;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopModelSupport;

public class OfferGoldModel extends MtopModelSupport {

    public OfferGoldModel(MtopApi api) {
        super(api);
    }

    public OfferListPOJO list = new OfferListPOJO();
    public boolean isLastPage = false;
    public long pageIndex = 1;
    @Override
    public Object transferData(Object in) {
        GoldOfferListResponse.GoldOfferListData data = (GoldOfferListResponse.GoldOfferListData) in;
        // A null response keeps the previous pageIndex and returns the rows already held,
        // unchanged.
        if (data != null) {
            pageIndex = data.pageNo;
        }
        if (data != null && !data.hasMore) {
            isLastPage = true;
        }
        if (data != null && data.items != null) {
            list.build(data.items, pageIndex);
        }
        return list;
    }

    @Override
    public void mergePage(Object oldData, Object newData) {
        GoldOfferListResponse.GoldOfferListData oldD = (GoldOfferListResponse.GoldOfferListData) oldData;
        GoldOfferListResponse.GoldOfferListData newD = (GoldOfferListResponse.GoldOfferListData) newData;
        if (oldD != null && newD != null) {
            oldD.items = newD.items;
            oldD.hasMore = newD.hasMore;
            oldD.pageNo = newD.pageNo;
        }
    }

    public boolean isNoData() {
        return list == null || list.list.get() == null || list.list.get().size() == 0;
    }
}
