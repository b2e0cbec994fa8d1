/*
 * Carries the dispatch group answer: the response body lands in data, and getData narrows the base
 * type to DispatchgroupsResponseData.
 */
package com.alibaba.wireless.im.ui.chat.dispatch;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the dispatch group list.
 */
public class DispatchgroupsResponse extends BaseOutDo {

    private DispatchgroupsResponseData data;

    @Override
    public DispatchgroupsResponseData getData() {
        return data;
    }

    public void setData(DispatchgroupsResponseData data) {
        this.data = data;
    }
}
