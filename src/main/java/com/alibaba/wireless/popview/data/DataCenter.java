package com.alibaba.wireless.popview.data;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Component data a decision hands on for a pop page, kept under the page url.
 */
public class DataCenter {
    private static final DataCenter INSTANCE = new DataCenter();
    private final ConcurrentHashMap<String, JSONObject> configs = new ConcurrentHashMap<>();

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public void putConfig(String url, JSONObject data) {
        if (url != null && data != null) {
            configs.put(url, data);
        }
    }
}
