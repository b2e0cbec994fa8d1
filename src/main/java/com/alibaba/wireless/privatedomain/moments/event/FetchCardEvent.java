/*
 * Carries the seller member id posted on EventBus after a "fetchCardSuccess" bridge call.
 */
package com.alibaba.wireless.privatedomain.moments.event;

public class FetchCardEvent {

    public String sellerMemberId;

    public FetchCardEvent(String sellerMemberId) {
        this.sellerMemberId = sellerMemberId;
    }
}
