/*
 * Carries a single offer id string to EventBus subscribers.
 */
package com.alibaba.wireless.anchor.event;

public class DemandOfferEvent {

    public DemandOfferEvent(String offerId) {
        this.offerId = offerId;
    }

    public String offerId;
}
