/*
 * Wraps a JSON config object that may be null, for read-only lookups, and keeps a separate
 * in-memory map of strings added later. getProperty never sees appended values, and getAppendValue
 * never reads the JSON.
 */
package com.taobao.taopai.container.edit.module.descriptor;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

import org.json.JSONObject;

public class Descriptor {
    private final HashMap<String, String> mAppendedValues = new HashMap<>();
    public final JSONObject configs;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public Descriptor(JSONObject configs) {
        this.configs = configs;
    }

    public final String getProperty(String key, String defaultValue) {
        if (configs != null) {
            return configs.optString(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public final void appendValue(String key, String value) {
        mAppendedValues.put(key, value);
    }

    /**
     * A key stored with a null value returns null here, not the default, because the check is
     * containsKey rather than a null test.
     */
    public final String getAppendValue(String key, String defaultValue) {
        return mAppendedValues.containsKey(key) ? mAppendedValues.get(key) : defaultValue;
    }
}
