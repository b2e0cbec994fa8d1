/*
 * No-op SkuService: every overridden method has an empty body, so init and lifecycle calls change
 * nothing and no SKU panel is ever shown.
 */
package com.alibaba.wireless.sku;

import android.content.Context;

import com.alibaba.wireless.core.ServiceConfig;

public class NullSkuService implements SkuService {
    @Override
    public void init(Context context, ServiceConfig config) {

    }

    @Override
    public void lazyInit() {

    }

    /**
     * The add-cart listener is never called here, so a caller waiting on it gets no callback; the
     * same holds for every listener passed to the live variants.
     */
    @Override
    public void showSku(Context context, String offerId, String pageTabId, String activity, SkuAddCartListener listener) {
    }

    @Override
    public void showLiveSku(Context context, String liveId, String itemId, String skuIds, String activity, int selection, SkuAddCartListener listener, SearchOfferIndexListener firstSkuIndexListener, SkuPlaceOrderListner placeOrderListner) {
    }

    @Override
    public void showLiveSkuWithUt(Context context, String liveId, String itemId, String skuIds, String activity, String utParams, int selection, SkuAddCartListener listener, SearchOfferIndexListener firstSkuIndexListener, SkuPlaceOrderListner placeOrderListner) {
    }

    @Override
    public void stop() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destory() {

    }
}
