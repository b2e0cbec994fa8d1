/*
 * Replacement for fastjson's JSONObject: a Map<String, Object> (insertion ordered) with fastjson's
 * typed getters; conversions and binding go through JSON (Gson-based replacement).
 */
package com.alibaba.fastjson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JSONObject extends JSON implements Map<String, Object>, Cloneable, Serializable {

    private final Map<String, Object> map;

    public JSONObject() {
        // This stub backs a new JSONObject with an insertion-ordered LinkedHashMap, here and in
        // the capacity constructor. Fastjson's default JSONObject uses an unordered HashMap unless
        // ordering is asked for, so key order seen through this stub may differ from the library.
        map = new LinkedHashMap<String, Object>();
    }

    public JSONObject(int initialCapacity) {
        this(new LinkedHashMap<String, Object>(initialCapacity));
    }

    public JSONObject(Map<String, Object> map) {
        // A null map gives an empty LinkedHashMap in this stub, unlike fastjson, whose
        // JSONObject(Map) throws IllegalArgumentException on null.
        this.map = map == null ? new LinkedHashMap<String, Object>() : map;
    }

    public Map<String, Object> getInnerMap() {
        return map;
    }

    // ---------------------------------------------------------------- Map

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void putAll(Map<? extends String, ?> m) {
        map.putAll(m);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<String> keySet() {
        return map.keySet();
    }

    @Override
    public Collection<Object> values() {
        return map.values();
    }

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof JSONObject ? map.equals(((JSONObject) obj).map) : map.equals(obj);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public Object clone() {
        // This stub always copies into a LinkedHashMap. Fastjson copies into a LinkedHashMap or a
        // HashMap, matching the map it wraps.
        return new JSONObject(new LinkedHashMap<String, Object>(map));
    }

    // ---------------------------------------------------------------- typed getters

    public JSONObject getJSONObject(String key) {
        return toJSONObject(map.get(key));
    }

    public JSONArray getJSONArray(String key) {
        return toJSONArray(map.get(key));
    }

    @SuppressWarnings("unchecked")
    static JSONObject toJSONObject(Object value) {
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof Map) {
            return new JSONObject((Map<String, Object>) value);
        }
        if (value instanceof String) {
            return JSON.parseObject((String) value);
        }
        return (JSONObject) JSON.toJSON(value);
    }

    @SuppressWarnings("unchecked")
    static JSONArray toJSONArray(Object value) {
        if (value == null || value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof List) {
            return new JSONArray((List<Object>) value);
        }
        if (value instanceof String) {
            return JSON.parseArray((String) value);
        }
        return (JSONArray) JSON.toJSON(value);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        return getObject(key, (Type) clazz);
    }

    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Type type) {
        return (T) JSON.cast(map.get(key), type, null);
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value == null ? null : (String) JSON.cast(value, String.class, null);
    }

    public Integer getInteger(String key) {
        return (Integer) JSON.scalar(map.get(key), Integer.class);
    }

    public int getIntValue(String key) {
        Integer value = getInteger(key);
        return value == null ? 0 : value;
    }

    public Long getLong(String key) {
        return (Long) JSON.scalar(map.get(key), Long.class);
    }

    public long getLongValue(String key) {
        Long value = getLong(key);
        return value == null ? 0L : value;
    }

    public Boolean getBoolean(String key) {
        return (Boolean) JSON.scalar(map.get(key), Boolean.class);
    }

    public boolean getBooleanValue(String key) {
        Boolean value = getBoolean(key);
        return value != null && value;
    }

    public Double getDouble(String key) {
        return (Double) JSON.scalar(map.get(key), Double.class);
    }

    public double getDoubleValue(String key) {
        Double value = getDouble(key);
        return value == null ? 0D : value;
    }

    public Float getFloat(String key) {
        return (Float) JSON.scalar(map.get(key), Float.class);
    }

    public float getFloatValue(String key) {
        Float value = getFloat(key);
        return value == null ? 0F : value;
    }

}
