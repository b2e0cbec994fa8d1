package com.alibaba.wireless.container.cache.cybert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.container.cache.ContainerCache;

/**
 * Page layouts handed out ahead of time ("Cyber-Preload" tasks), kept by page url (or pageId) in
 * the container cache so the page can start from them.
 */
public class CyberCache {
    private static final CyberCache INSTANCE = new CyberCache();
    private final ContainerCache cache = new ContainerCache("cyber_layout");

    public static CyberCache getInstance() {
        return INSTANCE;
    }

    public void fetchCyberLayout(JSONObject layout) {
        if (layout == null) {
            return;
        }
        String key = layout.getString("url");
        if (TextUtils.isEmpty(key)) {
            key = layout.getString("pageId");
        }
        if (!TextUtils.isEmpty(key)) {
            cache.putAsync(key, layout.toJSONString());
        }
    }
}
