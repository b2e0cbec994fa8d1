/*
 * Carries the offer, as given to the constructor, whose record-video action was clicked.
 */
package com.alibaba.wireless.anchor.event;

import com.alibaba.wireless.livecore.mtop.LiveOfferData;

public class ClickRecordVideoEvent {
    public ClickRecordVideoEvent(LiveOfferData.Offer offer) {
        this.offer = offer;
    }

    public LiveOfferData.Offer offer;
}
