/*
 * Event object that carries a PublishPageBannerOf820Response.Data payload; when built with no
 * argument, data stays null until assigned.
 */
package com.alibaba.wireless.anchor.event;

import com.alibaba.wireless.anchor.mtop.PublishPageBannerOf820Response;

public class PageBannerDataEvent {

    public PublishPageBannerOf820Response.Data data;

    public PageBannerDataEvent() {
    }

    public PageBannerDataEvent(PublishPageBannerOf820Response.Data data) {
        this.data = data;
    }
}
