/*
 * MTOP response wrapper for the panel payload; the panel binds nothing when its data is null or
 * unsuccessful.
 */
package com.alibaba.wireless.im.feature.panel.service;

import mtopsdk.mtop.domain.BaseOutDo;

public class ServicePanelResponse extends BaseOutDo {

    private ServicePanelData data;

    @Override
    public ServicePanelData getData() {
        return data;
    }

    public void setData(ServicePanelData data) {
        this.data = data;
    }
}
