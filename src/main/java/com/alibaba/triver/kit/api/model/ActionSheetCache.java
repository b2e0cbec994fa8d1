/*
 * A mutable map of string keys to arbitrary values. add creates the map on demand if it has been
 * set to null.
 */
package com.alibaba.triver.kit.api.model;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

//开放给业务方进行特定数据缓存的Model
public class ActionSheetCache {
    /**
     * Starts empty; setData may replace it with the caller's own map or with null.
     */
    private Map<String, Object> mData = new HashMap<String, Object>();

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    /**
     * Keeps the given map itself, so later add calls write into the caller's map, and null is
     * accepted.
     */
    public void setData(Map<String, Object> data) {
        mData = data;
    }

    /**
     * Returns the live map, not a copy; it can be null after setData(null) until add is called.
     */
    public Map<String, Object> getData() {
        return mData;
    }

    /**
     * Recreates an empty HashMap when the field is null, then overwrites any existing value for
     * the key.
     */
    public void add(String key, Object value) {
        if (mData == null) {
            mData = new HashMap<String, Object>();
        }
        mData.put(key, value);
    }
}
