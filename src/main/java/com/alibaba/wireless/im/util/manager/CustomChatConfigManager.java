package com.alibaba.wireless.im.util.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.orange.OrangeConfig;

/**
 * The custom chat config of the IM (a JSON object) from the remote config group "wangwang_config";
 * empty until it is fetched or when the config holds none.
 */
public class CustomChatConfigManager {

    private static final CustomChatConfigManager INSTANCE = new CustomChatConfigManager();

    private volatile JSONObject config = new JSONObject();

    public static CustomChatConfigManager getInstance() {
        return INSTANCE;
    }

    public void fetchConfig() {
        String value = OrangeConfig.getInstance().getConfig("wangwang_config", "customChatConfig", "");
        JSONObject parsed = null;
        try {
            parsed = JSON.parseObject(value);
        } catch (Exception e) {
            parsed = null;
        }
        config = parsed == null ? new JSONObject() : parsed;
    }

    public JSONObject getConfig() {
        return config;
    }
}
