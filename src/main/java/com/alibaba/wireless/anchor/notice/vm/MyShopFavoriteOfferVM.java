/*
 * Drives the paged favorite-offer list. It attaches the model, wraps each row in an item view
 * model sharing the same repository, and returns an IPaging that reports the next page and when to
 * stop. Page position lives in the repository, not here: the constructor resets
 * favoriteOfferPageIndex, getLoadMorePage asks for one past the index the repository reports, and
 * endPaging defers to the repository's end check.
 */
package com.alibaba.wireless.anchor.notice.vm;

import com.alibaba.wireless.anchor.mtop.MyShopFavoriteOfferResponse;
import com.alibaba.wireless.anchor.notice.OfferRepository;
import com.alibaba.wireless.anchor.notice.model.MyShopFavoriteOfferModel;
import com.alibaba.wireless.mvvm.OBListField;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.APagingVM;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.paging.IPaging;

public class MyShopFavoriteOfferVM extends APagingVM<MyShopFavoriteOfferResponse.MyShopFavoriteOfferData, MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model, MyShopFavoriteOfferItemVM, MyShopFavoriteOfferModel> {

    /**
     * Holds the item view models; handed out by getOBListField.
     */
    private OBListField list = new OBListField();
    private OfferRepository offerRepository;

    /**
     * The repository must be non-null, because the index reset dereferences it.
     */
    public MyShopFavoriteOfferVM(OfferRepository offerRepository) {
        this.offerRepository = offerRepository;
        // The reset happens before the model is attached, so the first load-more request asks for
        // page 1.
        offerRepository.favoriteOfferPageIndex = 0;
        setModel(new MyShopFavoriteOfferModel(offerRepository));
    }

    public OfferRepository getOfferRepository() {
        return offerRepository;
    }

    @Override
    public OBListField getOBListField() {
        return list;
    }

    @Override
    public MyShopFavoriteOfferItemVM item2ItemVM(MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model item) {
        // Each item gets the same repository, so every row reads its selection from one shared
        // place.
        return new MyShopFavoriteOfferItemVM(item, offerRepository);
    }

    @Override
    protected IPaging<MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model, MyShopFavoriteOfferResponse.MyShopFavoriteOfferData> newPaging() {
        return new IPaging<MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model, MyShopFavoriteOfferResponse.MyShopFavoriteOfferData>() {

            @Override
            public void processItem(MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model item, MyShopFavoriteOfferResponse.MyShopFavoriteOfferData.Model_Model olditem) {
            }

            @Override
            public String getRefreshPage() {
                return "";
            }

            @Override
            public String getLoadMorePage() {
                // A stored index of 0 gives "1" and an index of 3 gives "4". The number is sent as
                // a string.
                if (offerRepository != null)
                    return (offerRepository.getFavoriteOfferPageIndex() + 1) + "";
                return "";
            }

            @Override
            public void processData(MyShopFavoriteOfferResponse.MyShopFavoriteOfferData data) {
            }

            @Override
            public boolean endPaging() {
                // Paging stops only when the repository reports the last favorite page; without a
                // repository it never stops.
                if(offerRepository != null)
                    return offerRepository.isEndPage4FavoriteOffer();
                return false;
            }
        };
    }
}
