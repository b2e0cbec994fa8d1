package com.alibaba.wireless.sku;

/**
 * Listener of a live room's sku choice for the offer it starts on.
 */
public interface SearchOfferIndexListener {
}
