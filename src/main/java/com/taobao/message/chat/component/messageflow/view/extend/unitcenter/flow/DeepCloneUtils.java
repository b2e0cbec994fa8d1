/*
 * Copies nested card data so that edits to the copy leave the source unchanged. deepCopyRecursive
 * walks the containers depth first and rebuilds each one with copied children.
 */
package com.taobao.message.chat.component.messageflow.view.extend.unitcenter.flow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Deep copies of card data: JSON objects, arrays, maps and lists are copied level by level, other
 * values (strings, numbers, booleans) are shared.
 */
public class DeepCloneUtils {

    public static Object deepCopyRecursive(Object value) {
        // The fastjson types are tested before Map and List because JSONObject implements Map and
        // JSONArray implements List; in the other order they would come back as a plain
        // LinkedHashMap and ArrayList.
        if (value instanceof JSONObject) {
            JSONObject copy = new JSONObject();
            for (Map.Entry<String, Object> entry : ((JSONObject) value).entrySet()) {
                copy.put(entry.getKey(), deepCopyRecursive(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof JSONArray) {
            JSONArray copy = new JSONArray();
            for (Object item : (JSONArray) value) {
                copy.add(deepCopyRecursive(item));
            }
            return copy;
        }
        if (value instanceof Map) {
            // LinkedHashMap keeps the source's iteration order; keys are shared and only values
            // are copied.
            Map<Object, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(entry.getKey(), deepCopyRecursive(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(deepCopyRecursive(item));
            }
            return copy;
        }
        // Null and every other object, including plain arrays and sets, come back as the same
        // reference.
        return value;
    }
}
