package com.alibaba.wireless.sku;

import android.content.Context;

import com.alibaba.wireless.core.Service;

/**
 * Shows the choice of an offer's specification (sku) for adding to the cart or ordering, from an
 * offer page or a live room.
 */
public interface SkuService extends Service {

    void showSku(Context context, String offerId, String pageTabId, String activity, SkuAddCartListener listener);

    void showLiveSku(Context context, String liveId, String itemId, String skuIds, String activity, int selection,
                     SkuAddCartListener listener, SearchOfferIndexListener firstSkuIndexListener,
                     SkuPlaceOrderListner placeOrderListner);

    void showLiveSkuWithUt(Context context, String liveId, String itemId, String skuIds, String activity, String utParams,
                           int selection, SkuAddCartListener listener, SearchOfferIndexListener firstSkuIndexListener,
                           SkuPlaceOrderListner placeOrderListner);
}
