package com.alibaba.wireless.anchor.live.addoffer.model;

import com.alibaba.wireless.anchor.mtop.MyShopFavoriteOfferResponse;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopModelSupport;

/**
 * Paged list of favourite offers. Rows pile up in `list` across pages until `isLastPage` is set.
 */
public class OfferFavModel extends MtopModelSupport {

    public OfferFavModel(MtopApi api) {
        super(api);
    }

    public OfferListPOJO list = new OfferListPOJO();
    public boolean isLastPage = false;
    public long pageIndex = 1;
    @Override
    public Object transferData(Object in) {
        MyShopFavoriteOfferResponse.MyShopFavoriteOfferData data = (MyShopFavoriteOfferResponse.MyShopFavoriteOfferData) in;
        if (data.model != null) {
            // The server page number decides replace or append in `build`: page 1 replaces, any
            // other page appends.
            pageIndex = data.model.pageIndex;
        }
        // Paging ends when the response has no model or list, or when the rows already held (none
        // on page 1, which replaces them) plus this page reach totalCount. For example, 20 held +
        // 10 new >= 30 ends it. `list.size()` is read before `build` adds this page.
        long held = pageIndex == 1 ? 0 : list.size();
        if (data.model == null
                || data.model.modelList == null
                || ((held + data.model.modelList.size()) >= data.model.totalCount)) {
            isLastPage = true;
        } else if (pageIndex == 1) {
            isLastPage = false;
        }
        if (data.model != null && data.model.modelList != null) {
            list.build(data.model.modelList, pageIndex);
        }
        return list;
    }

    @Override
    public void mergePage(Object oldData, Object newData) {
        MyShopFavoriteOfferResponse.MyShopFavoriteOfferData oldD = (MyShopFavoriteOfferResponse.MyShopFavoriteOfferData) oldData;
        MyShopFavoriteOfferResponse.MyShopFavoriteOfferData newD = (MyShopFavoriteOfferResponse.MyShopFavoriteOfferData) newData;
        if (oldD != null && newD != null) {
            // Only `model` is carried over into the old data.
            oldD.model = newD.model;
        }
    }

    public boolean isNoData() {
        return list == null || list.list.get() == null || list.list.get().size() == 0;
    }
}
