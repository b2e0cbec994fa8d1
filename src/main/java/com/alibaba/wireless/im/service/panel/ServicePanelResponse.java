/*
 * Typed mtop response whose covariant getData override returns ServicePanelData instead of the
 * base type, so callers need no cast at all.
 */
package com.alibaba.wireless.im.service.panel;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class ServicePanelResponse extends BaseOutDo {
    private ServicePanelData data;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    public ServicePanelData getData() {
        return data;
    }

    public void setData(ServicePanelData data) {
        this.data = data;
    }
}
