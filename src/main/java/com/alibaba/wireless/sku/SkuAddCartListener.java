package com.alibaba.wireless.sku;

/**
 * Told how the sku choice ended: added to the cart or cancelled.
 */
public interface SkuAddCartListener {

    default void onSkuAddedToCart() {
    }

    default void onCanceld() {
    }
}
