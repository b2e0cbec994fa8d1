/*
 * Holds the on-demand offer call's data; getData returns it typed as TimeShiftOfferData and is
 * null until setData runs.
 */
package com.alibaba.wireless.livecore.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of the on-demand offer call (mtop.alibaba.wireless.live.offer.ondemand).
 */
public class TimeShiftOfferResponse extends BaseOutDo {

    private TimeShiftOfferData data;

    @Override
    public TimeShiftOfferData getData() {
        return data;
    }

    public void setData(TimeShiftOfferData data) {
        this.data = data;
    }
}
