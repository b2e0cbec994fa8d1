package com.alibaba.wireless.mvvm.support.mtop;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of an mtop call whose data is kept as a map; {@link #getModel()} is its "model" entry.
 */
public class MtopResponseData extends BaseOutDo {

    public HashMap<String, Object> data;

    @Override
    public HashMap<String, Object> getData() {
        return data;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    /**
     * The "model" entry of the data: a JSON object when it is one, else the value as it came.
     */
    public Object getModel() {
        Object model = data == null ? null : data.get("model");
        if (model instanceof Map && !(model instanceof JSONObject)) {
            return new JSONObject((Map<String, Object>) model);
        }
        return model;
    }
}
