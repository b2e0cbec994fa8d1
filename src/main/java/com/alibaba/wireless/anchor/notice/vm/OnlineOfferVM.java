/*
 * Runs the paged online-offer list. It builds the model, creates one item view model per offer
 * over the shared repository, and supplies an IPaging whose next-page number and end check both
 * come from the repository. The constructor resets onlineOfferPageIndex first, so paging for this
 * instance starts from zero.
 */
package com.alibaba.wireless.anchor.notice.vm;

import com.alibaba.wireless.anchor.mtop.OnlineOfferListResponse;
import com.alibaba.wireless.anchor.notice.OfferRepository;
import com.alibaba.wireless.anchor.notice.model.OnlineOfferModel;
import com.alibaba.wireless.mvvm.OBListField;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.APagingVM;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.paging.IPaging;

public class OnlineOfferVM extends APagingVM<OnlineOfferListResponse.OnlineOfferListData, OnlineOfferListResponse.OnlineOfferListData.Offer, OnlineOfferItemVM, OnlineOfferModel> {

    /**
     * Backing list for the offer item view models.
     */
    private OBListField list = new OBListField();
    private OfferRepository offerRepository;

    /**
     * Requires a non-null repository, since the reset writes through it.
     */
    public OnlineOfferVM(OfferRepository offerRepository) {
        this.offerRepository = offerRepository;
        // The index is cleared before the model is set, so the first load-more asks for page 1.
        offerRepository.onlineOfferPageIndex = 0;
        setModel(new OnlineOfferModel(offerRepository));
    }

    public OfferRepository getOfferRepository() {
        return offerRepository;
    }

    @Override
    public OBListField getOBListField() {
        return list;
    }

    @Override
    public OnlineOfferItemVM item2ItemVM(OnlineOfferListResponse.OnlineOfferListData.Offer item) {
        // Sharing the repository lets every item resolve its selected state against the same
        // store.
        return new OnlineOfferItemVM(item, offerRepository);
    }

    @Override
    protected IPaging<OnlineOfferListResponse.OnlineOfferListData.Offer, OnlineOfferListResponse.OnlineOfferListData> newPaging() {
        return new IPaging<OnlineOfferListResponse.OnlineOfferListData.Offer, OnlineOfferListResponse.OnlineOfferListData>() {

            @Override
            public void processItem(OnlineOfferListResponse.OnlineOfferListData.Offer item, OnlineOfferListResponse.OnlineOfferListData.Offer olditem) {
            }

            @Override
            public void processData(OnlineOfferListResponse.OnlineOfferListData data) {
            }

            @Override
            public String getLoadMorePage() {
                // The repository's index plus one, as a string; for example, an index of 2
                // requests "3".
                if (offerRepository != null)
                    return (offerRepository.getOnlineOfferPageIndex() + 1) + "";
                return "";
            }

            @Override
            public String getRefreshPage() {
                return "";
            }

            @Override
            public boolean endPaging() {
                // Paging ends only on the repository's last-page signal for online offers; with no
                // repository it returns false.
                if(offerRepository != null)
                    return offerRepository.isEndPage4OnlineOffer();
                return false;
            }
        };
    }
}
