package com.alibaba.wireless.util;

import com.taobao.orange.OrangeConfig;

import java.util.Map;

/**
 * The app's read access to the config center.
 */
public class OrangeConfigWrapper {

    private static final OrangeConfigWrapper sInstance = new OrangeConfigWrapper();

    public static OrangeConfigWrapper getInstance() {
        return sInstance;
    }

    /** All values of a namespace; null when the namespace has none. */
    public Map<String, String> getConfigs(String namespace) {
        return OrangeConfig.getInstance().getConfigs(namespace);
    }
}
