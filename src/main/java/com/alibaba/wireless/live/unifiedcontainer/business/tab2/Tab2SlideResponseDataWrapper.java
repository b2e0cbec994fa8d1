/*
 * Carries one decoded tab2 feed page; getData overrides the base method to return it typed as
 * Tab2SlideResponseData.
 */
package com.alibaba.wireless.live.unifiedcontainer.business.tab2;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the tab2 video feed.
 */
public class Tab2SlideResponseDataWrapper extends BaseOutDo {

    private Tab2SlideResponseData data;

    public void setData(Tab2SlideResponseData data) {
        this.data = data;
    }

    @Override
    public Tab2SlideResponseData getData() {
        return data;
    }
}
