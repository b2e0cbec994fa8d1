/*
 * Response envelope for device registration; getData returns the raw JSON payload untyped, null
 * when none was set.
 */
package com.alibaba.wireless.flowgateway.req;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of DeviceRegistRequest.
 */
public class AppRegisterResponse extends BaseOutDo {
    private JSONObject data;

    @Override
    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
