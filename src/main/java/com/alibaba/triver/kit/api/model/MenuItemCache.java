/*
 * A mutable key/value store whose map is replaced by setData and recreated by add when it is null.
 * Reads are null-safe.
 */
package com.alibaba.triver.kit.api.model;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

//开放给业务方进行特定数据缓存的Model
public class MenuItemCache {
    /**
     * Starts empty; it can become null through setData.
     */
    private Map<String, Object> mData = new HashMap<String, Object>();

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    /**
     * Keeps the caller's map itself and accepts null.
     */
    public void setData(Map<String, Object> data) {
        mData = data;
    }

    /**
     * Returns null both for a missing key and when the whole map is null.
     */
    public Object getData(String key) {
        if (mData == null) {
            return null;
        }
        return mData.get(key);
    }

    /**
     * Creates the map if it is null, then replaces any earlier value for the key.
     */
    public void add(String key, Object value) {
        if (mData == null) {
            mData = new HashMap<String, Object>();
        }
        mData.put(key, value);
    }
}
