/*
 * The answer to the server-time request, which holds its payload in data.
 */
package com.alibaba.wireless.util.timestamp;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of MtopTimestampRequest: the server time in milliseconds.
 */
public class MtopTimestampResponse extends BaseOutDo {

    private MtopTimestampResponseData data;

    /**
     * Narrows the return type of BaseOutDo's getData, so code that unwraps a BaseOutDo gets the
     * timestamp payload.
     */
    @Override
    public MtopTimestampResponseData getData() {
        return data;
    }

    public void setData(MtopTimestampResponseData data) {
        this.data = data;
    }
}
