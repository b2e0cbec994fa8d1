/*
 * Converts page parameters between fastjson objects and Android bundles in both directions.
 * jsonToBundle puts each non-null entry with the typed put that matches its value, and
 * bundleToJsonObject copies each bundle value back under its key.
 */
package com.alibaba.wireless.cbumessage.util;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Moves page parameters between the native pages' JSON and Android bundles: strings, numbers
 * and booleans keep their type, anything else travels as its JSON text.
 */
public class DataConvertUtil {

    /**
     * A null bundle or null JSON makes this a no-op. Existing bundle keys with the same name are
     * overwritten.
     */
    public static void jsonToBundle(Bundle bundle, JSONObject json) {
        if (bundle == null || json == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            // A null value is skipped, so its key is absent from the bundle rather than present as
            // null.
            if (value == null) {
                continue;
            }
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double || value instanceof Float || value instanceof java.math.BigDecimal) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else {
                // Nested objects and arrays become their JSON text, so [1,2] is stored as the
                // string "[1,2]". bundleToJsonObject gives that text back as a string, not as an
                // array.
                bundle.putString(key, JSONObject.toJSONString(value));
            }
        }
    }

    /**
     * Never returns null; a null bundle yields an empty object.
     */
    public static JSONObject bundleToJsonObject(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle == null) {
            return json;
        }
        for (String key : bundle.keySet()) {
            json.put(key, bundle.get(key));
        }
        return json;
    }
}
