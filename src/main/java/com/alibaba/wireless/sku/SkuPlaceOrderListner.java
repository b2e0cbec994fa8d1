package com.alibaba.wireless.sku;

/**
 * Told when the user orders from the sku choice.
 */
public interface SkuPlaceOrderListner {

    void onPlaceOrder();
}
