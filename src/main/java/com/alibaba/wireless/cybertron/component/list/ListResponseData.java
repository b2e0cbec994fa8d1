package com.alibaba.wireless.cybertron.component.list;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * The response of a list component's request; its data is a ListComponentData.
 */
public class ListResponseData extends BaseOutDo implements Serializable {

    public ListComponentData data;

    public void setData(ListComponentData data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }
}
