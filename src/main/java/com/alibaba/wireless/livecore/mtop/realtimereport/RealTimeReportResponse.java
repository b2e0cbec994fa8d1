package com.alibaba.wireless.livecore.mtop.realtimereport;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of a real-time event report; its data is not read.
 */
public class RealTimeReportResponse extends BaseOutDo {

    private Object data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
