/*
 * Response body of the layout protocol call: getData overrides the base class's method to return
 * the protocol as a LayoutProtocolDO.
 */
package com.alibaba.wireless.cybertron.datasource;

import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of the layout protocol call.
 */
public class LayoutProtocolResponse extends BaseOutDo {

    private LayoutProtocolDO data;

    @Override
    public LayoutProtocolDO getData() {
        return data;
    }

    public void setData(LayoutProtocolDO data) {
        this.data = data;
    }
}
