/*
 * Collects key-value messages sent through the plugin interface into per-index buckets. Each
 * excute call files one value under its index and key, and getExtaMap exposes the accumulated
 * nested map.
 */
package com.taobao.taopai.container.plugin.imp.editPlugin;

import android.util.ArrayMap;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.plugin.IPlugin;

import java.util.Map;

public class IEExtraMsgPlugin implements IPlugin {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public String getName() {
        return "plugin_image_extra_msg";
    }

    /**
     * The outer key is the value of extra_msg_index. Each inner map is created on first use for
     * that index and reused by later calls.
     */
    private Map<Integer,Map<String, Object>> mExtaMap = new ArrayMap<>();

    @Override
    public void excute(Object data, PluginCallback callback) {
        Map<String, Object> params = (Map<String, Object>) data;
        Map<String, Object> subMap = null;

        Integer index = (Integer) params.get("extra_msg_index");
        subMap = mExtaMap.get(index);

        if (subMap == null) {
            subMap = new ArrayMap<>();
            mExtaMap.put(index, subMap);
        }

        // A repeated key under the same index overwrites the earlier value: index 2 with key x
        // sent twice keeps only the second value.
        subMap.put((String) params.get("extra_msg_key"), params.get("extra_msg_value"));
    }

    public Map<Integer,Map<String, Object>> getExtaMap() {
        // Returns the field itself rather than a copy, so callers see entries added after this
        // call.
        return mExtaMap;
    }
}
