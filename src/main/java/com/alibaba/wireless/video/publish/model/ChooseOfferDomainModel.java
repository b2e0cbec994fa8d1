/*
 * Turns offer-list responses into the observable list that a chooser screen binds to, and keeps
 * one OfferUIModel for the whole session. transferData builds that UI model from a response. The
 * first time the offer passed to the constructor appears, it is marked checked. mergePage appends
 * the next page's offers to the previous page's response in place and copies over its paging
 * counters. The remaining methods pass selection and paging queries through to the same UI model.
 */
package com.alibaba.wireless.video.publish.model;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopModelSupport;

import java.util.List;

public class ChooseOfferDomainModel extends MtopModelSupport {
    /**
     * Offer selected before the chooser opened. Only the first transferData call reads it; after
     * that it is null.
     */
    OfferModel offerDetail;
    /**
     * Public, and the same instance serves every page; transferData refills it instead of
     * replacing it.
     */
    public OfferUIModel myFollowUIModel = new OfferUIModel();

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public ChooseOfferDomainModel(MtopApi api, OfferModel offerDetail) {
        super(api);
        this.offerDetail = offerDetail;
    }

    @Override
    public Object transferData(Object data) {
        // data must be an OfferListResponseData; any other type throws ClassCastException.
        OfferListResponseData response = (OfferListResponseData)data;
        // build replaces the whole list with the offers in response, so the list shows exactly
        // what this response holds.
        myFollowUIModel.build(response, offerDetail);

        // 置空已经被选中的offerDetail
        // 避免翻页时，重复选中
        offerDetail = null;

        return myFollowUIModel;
    }



    @Override
    public void mergePage(Object dataA, Object dataB) {
        OfferListResponseData lastPageData = (OfferListResponseData)dataA;
        OfferListResponseData nextPageData = (OfferListResponseData)dataB;

        if (null != lastPageData && null != nextPageData) {
            List<OfferModel> lastPageList = lastPageData.getData();
            List<OfferModel> nextPageList = nextPageData.getData();

            // Both lists must be non-null; if either is missing, nothing is merged, including the
            // counters.
            if (null != lastPageList && null != nextPageList) {
                // dataA is changed in place and becomes the merged result. Example: a page of 20
                // offers followed by 20 more gives 40 offers, with currentPage taken from the
                // second page.
                lastPageData.getData().addAll(nextPageData.getData());

                lastPageData.setCurrentPage(nextPageData.getCurrentPage());
                lastPageData.setPageSize(nextPageData.getPageSize());
                lastPageData.setTotalCount(nextPageData.getTotalCount());
                lastPageData.setTotalPage(nextPageData.getTotalPage());
            }
        }
    }

    public void changeChecked(long id) {
        // Toggles, rather than sets, the offer whose id matches; an id not in the list changes
        // nothing.
        myFollowUIModel.setChecked(id);
    }

    public boolean isNoData() {
        // True when there is no UI model, when its list is unset, or when the list is empty, for
        // example before the first transferData.
        return null == myFollowUIModel || null == myFollowUIModel.list.get()
            || myFollowUIModel.list.get().size() == 0;
    }

    public boolean isLastPage() {
        if(null != myFollowUIModel) {
            return myFollowUIModel.isLastPage();
        } else {
            // Without a UI model, reports the last page so that paging stops.
            return true;
        }
    }

    public void setCurrentPage(int currentPage) {
        if(null != this.myFollowUIModel) {
            // Only the page counter changes; isLastPage then compares this value with the
            // totalPage from the latest build.
            myFollowUIModel.currentPage = currentPage;
        }
    }
}
