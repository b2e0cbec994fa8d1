package com.alibaba.wireless.util;

import com.taobao.orange.OrangeConfig;

/**
 * The app's online settings: values of the remote config group the app names in ONLINE_SETTINGS.
 */
public class AliOnLineSettings {

    /** Name of the remote config group; the app sets it at start. */
    public static String ONLINE_SETTINGS = "configcenter.settings";

    private static final AliOnLineSettings sInstance = new AliOnLineSettings();

    public static AliOnLineSettings instance() {
        return sInstance;
    }

    /**
     * The setting's value, or null when the group has none.
     */
    public String getOnlineEnvStr(String key) {
        return OrangeConfig.getInstance().getConfig(ONLINE_SETTINGS, key, null);
    }
}
