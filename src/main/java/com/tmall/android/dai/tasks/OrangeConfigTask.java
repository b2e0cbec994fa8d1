/*
 * Task that reads a configuration value from OrangeSwitchManager using the group, key, custom and
 * useCache entries of its parameter map. It returns that value under the single result key config.
 */
package com.tmall.android.dai.tasks;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.tmall.android.dai.Task;
import com.tmall.android.dai.internal.config.OrangeSwitchManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取Orange开关的任务
 */
public class OrangeConfigTask implements Task {

    static {
        Dog.watch(399, "com.tmall.android:dai");
    }

    @Override
    public Map<String, String> onTask(Map<String, String> params) {
        Map<String, String> result = new HashMap<>();
        if (params != null) {
            String group = params.get("group");
            String key = params.get("key");
            // Each flag is on only for the exact string "1". If the entry is absent, null or any
            // other text, the flag is false.
            boolean isCustom = TextUtils.equals(params.get("custom"), "1");
            boolean useCache = TextUtils.equals(params.get("useCache"), "1");
            String value = null;
            // In custom mode the key parameter is not used; only the group and the cache flag are
            // passed.
            if (isCustom) {
                value = OrangeSwitchManager.getInstance().getOrangeCustomConfig(group, useCache);
            } else {
                value = OrangeSwitchManager.getInstance().getOrangeConfig(group, key, useCache);
            }
            // A missing value becomes the empty string, so any non-null params map yields a config
            // entry. Null params yield an empty map.
            if (value == null) {
                value = "";
            }
            result.put("config", value);
        }
        return result;
    }
}
