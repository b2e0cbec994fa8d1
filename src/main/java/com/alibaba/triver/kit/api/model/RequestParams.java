/*
 * The shared fields of a request: login and encode flags, app id, api, version, headers, a list of
 * ignored parameters and an Android Bundle of extras. Subclasses decide how these become
 * parameters by implementing toMap.
 */
package com.alibaba.triver.kit.api.model;

import android.os.Bundle;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public abstract class RequestParams implements Serializable {
    public boolean needLogin = false;
    public boolean needEncode = false;
    public String appId;
    public String api;
    public String version;
    public Map<String, String> headers;
    public List<String> ignoreParams;
    public Bundle extras;

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    /**
     * Each subclass builds its own parameter map; the base class adds nothing to it.
     */
    public abstract Map<String, Object> toMap();
}
