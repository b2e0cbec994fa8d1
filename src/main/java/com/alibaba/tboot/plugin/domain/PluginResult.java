/*
 * Holds the outcome handed to an IPluginCallback; data starts as an empty JSONObject and stays
 * non-null through setData.
 */
package com.alibaba.tboot.plugin.domain;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The answer of a plugin call: whether it succeeded, a status text and the data.
 */
public class PluginResult {

    private boolean success;
    private String status;
    private JSONObject data = new JSONObject();

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * Copies the map into a new JSONObject; a null map resets data to empty.
     */
    public void setData(Map<String, Object> data) {
        this.data = data == null ? new JSONObject() : new JSONObject(data);
    }

    /**
     * Adds to the current data object, so it also works after setData.
     */
    public void addData(String key, Object value) {
        data.put(key, value);
    }
}
