package com.alibaba.wireless.anchor.live.offer.model;

import com.alibaba.wireless.anchor.live.offer.mtop.OfferListData;
import com.alibaba.wireless.anchor.live.offer.mtop.OfferModel;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopModelSupport;

/**
 * Turns each loaded page into the shared OfferListPOJO and tracks whether more pages exist.
 */
public class OfferListModel extends MtopModelSupport {

    public OfferListPOJO list = new OfferListPOJO();

    public boolean isLastPage;

    public OfferListModel(MtopApi api) {
        super(api);
        isLastPage = false;
    }

    @Override
    public Object transferData(Object data) {
        if (data instanceof OfferModel) {
            OfferModel item = (OfferModel)data;
            OfferListData modelData = item.getModel();
            if (modelData == null) {
                return null;
            }
            int pageNum = modelData.pageIndex;
            int pageSize = modelData.pageSize;
            // A page shorter than pageSize, or one with no items, marks the end. A full page
            // sets isLastPage back to false.
            if (modelData.items == null || modelData.items.size() < pageSize) {
                isLastPage = true;
            } else {
                isLastPage = false;
            }
            // Page 1 replaces the displayed list and later pages append to it. The same POJO
            // instance is returned every time.
            list.build(modelData, pageNum);
            return list;

        }
        return null;
    }

    @Override
    public void mergePage(Object data, Object newData) {
        // Both arguments are cast without checks, so anything other than OfferModel throws
        // ClassCastException.
        OfferModel oldItem = (OfferModel)data;
        OfferModel newItem = (OfferModel)newData;
        // The new page replaces the old one, so transferData appends its rows and reads the end
        // of paging from it.
        oldItem.setModel(newItem.getModel());
    }

    public void hideTopLayout() {
        list.hideTopLayout();
    }

    public boolean isNoData() {
        return list == null || list.list.get().size() == 0;
    }
}
