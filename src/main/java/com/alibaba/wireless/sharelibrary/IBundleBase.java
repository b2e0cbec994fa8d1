package com.alibaba.wireless.sharelibrary;

import com.alibaba.fastjson.JSONObject;

/**
 * A service that a bundle registers in the ApplicationBundleContext. A caller that asked for it
 * with params before it was added gets preInit with those params, then init on the main thread.
 */
public interface IBundleBase {

    void preInit(JSONObject params);

    void init();
}
