/*
 * Process-wide holder of the Wangwang remote config, read from the Spacex service. init picks the
 * seller or default group, loads its "_default_" data, and adds a listener that swaps in later
 * JSONObject updates. getConfig reads a key and converts it by the type of the default value,
 * returning the default before init or when the key is missing.
 */
package com.alibaba.wireless.im.init;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.SpacexBizGroupListener;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.kit.util.MsgLog;

public class WWConfigCenter {
    private static final String TAG = WWConfigCenter.class.getSimpleName();
    public static final String REPORT_URL = "reportUrl";
    public static final String IS_OPEN_CHECK_IMAGE = "isOpenCheckImage";
    public static final String IS_OPEN_NEW_TOKEN_REQUEST = "isOpenNewTokenRequest";
    public static final String MAX_SIZE_OF_CONVERSATION_LIST = "max_size_of_conversation_list";

    /**
     * Replaced whole by the change listener; null until init runs, or if the first load returns
     * null.
     */
    private JSONObject config;

    private WWConfigCenter() {
    }

    /**
     * The instance is created on the first getInstance call, by Java class initialization rules.
     */
    private static class Holder {
        private static final WWConfigCenter INSTANCE = new WWConfigCenter();
    }

    public static WWConfigCenter getInstance() {
        return Holder.INSTANCE;
    }

    public void init() {
        String group;
        if (AppUtil.isSeller()) {
            group = "com.alibaba.mobile.wangwang.group.seller";
        } else {
            group = "com.alibaba.mobile.wangwang.group";
        }
        config = (JSONObject) SpacexServiceSupport.instance().getData(group, "_default_", null);
        SpacexServiceSupport.instance().registBizGroupListener(group, "_default_", new SpacexBizGroupListener() {
            @Override
            public void onDataChange(JSON data) {
                // Updates that are not JSON objects are ignored and the previous config is kept.
                if (data instanceof JSONObject) {
                    MsgLog.d(TAG, "remote config changed");
                    config = (JSONObject) data;
                }
            }
        });
    }


    public Object getConfig(String key, Object defaultV) {
        if (config != null && config.containsKey(key)) {
            MsgLog.d(TAG, "remote config = " + JSON.toJSONString(config));
            // The result type follows defaultV: for example, defaultV 20 (an Integer) returns
            // getIntValue for the key. Any other type, including a null or Double default, falls
            // to getString.
            if (defaultV instanceof Integer) {
                return config.getIntValue(key);
            } else if (defaultV instanceof Boolean) {
                return config.getBooleanValue(key);
            } else if (defaultV instanceof Float) {
                return config.getFloatValue(key);
            } else if (defaultV instanceof Long) {
                return config.getLongValue(key);
            } else if (defaultV instanceof String) {
                return config.getString(key);
            } else {
                return config.getString(key);
            }
        } else {
            MsgLog.d(TAG, "remote config is null,default value for ---> " + key);
            return defaultV;

        }
    }

    public @interface ConfigKeys {

    }
}
