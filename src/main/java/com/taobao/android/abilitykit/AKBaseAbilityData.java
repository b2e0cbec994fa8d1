/*
 * Wraps an ability's JSON parameters so reads never meet a null object; each getter delegates to
 * that one object.
 */
package com.taobao.android.abilitykit;

import com.alibaba.fastjson.JSONObject;

/**
 * The parameters an ability is run with.
 */
public class AKBaseAbilityData {
    private final JSONObject mParams;

    public AKBaseAbilityData(JSONObject params) {
        // A null argument becomes an empty object, so get and getString return null for any key
        // instead of throwing.
        mParams = params == null ? new JSONObject() : params;
    }

    public JSONObject getParams() {
        return mParams;
    }

    public Object get(String key) {
        return mParams.get(key);
    }

    public String getString(String key) {
        return mParams.getString(key);
    }
}
