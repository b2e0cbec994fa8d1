package com.alibaba.wireless.flowgateway.download;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks the backend which app package the flow gateway offers this device, with its download facts.
 */
public class FlowGateInfoRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.1688.flowgateway.appinfo.get";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String params = null;

    public void setParams(JSONObject params) {
        this.params = params == null ? null : params.toJSONString();
    }
}
