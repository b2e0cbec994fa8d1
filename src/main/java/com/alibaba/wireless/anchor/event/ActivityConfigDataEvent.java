/*
 * Event object that carries a GetActivityBannerConfigResponse.Data payload; when built with no
 * argument, data stays null until assigned.
 */
package com.alibaba.wireless.anchor.event;

import com.alibaba.wireless.anchor.mtop.GetActivityBannerConfigResponse;

public class ActivityConfigDataEvent {

    public GetActivityBannerConfigResponse.Data data;

    public ActivityConfigDataEvent() {
    }

    public ActivityConfigDataEvent(GetActivityBannerConfigResponse.Data data) {
        this.data = data;
    }
}
