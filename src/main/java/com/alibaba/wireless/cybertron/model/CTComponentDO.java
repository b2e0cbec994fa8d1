package com.alibaba.wireless.cybertron.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.model.ComponentDO;

/**
 * One component of a cybertron layout protocol: the roc component description plus the data the
 * protocol may carry for it inline.
 */
public class CTComponentDO extends ComponentDO {

    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
