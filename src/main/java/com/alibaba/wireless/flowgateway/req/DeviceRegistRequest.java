/*
 * MTOP request object for device registration: the public fields name the API, its version and its
 * flags, and params carries the JSON body as text, or null when setParams gets null.
 */
package com.alibaba.wireless.flowgateway.req;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Registers this device (ids, os, address) with the flow gateway backend.
 */
public class DeviceRegistRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.1688.flowgateway.device.register";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String params = null;

    public void setParams(JSONObject params) {
        this.params = params == null ? null : params.toJSONString();
    }
}
