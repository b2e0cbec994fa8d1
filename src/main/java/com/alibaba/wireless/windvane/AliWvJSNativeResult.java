package com.alibaba.wireless.windvane;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * A native answer to the page: its data, written as the JSON text the page receives.
 */
public class AliWvJSNativeResult {
    public Map<String, Object> data = new HashMap<>();
    /** Whether the native side did what the page asked. */
    public boolean success;

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(data);
    }
}
