package com.alibaba.wireless.container.windvane.preload;

import com.alibaba.fastjson.JSONObject;

/**
 * The data-prefetch rules ("prefetch_config" of a Config task): which page url prefetches which
 * data. The last config handed out applies.
 */
public class CommonDataPrefetchHelper {
    private static final CommonDataPrefetchHelper INSTANCE = new CommonDataPrefetchHelper();
    private volatile JSONObject config = new JSONObject();

    public static CommonDataPrefetchHelper getInstance() {
        return INSTANCE;
    }

    public void init(JSONObject prefetchConfig) {
        config = prefetchConfig == null ? new JSONObject() : prefetchConfig;
    }
}
