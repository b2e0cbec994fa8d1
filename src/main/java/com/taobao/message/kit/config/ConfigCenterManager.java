package com.taobao.message.kit.config;

import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.provider.ConfigurableInfoProvider;

/**
 * The message SDK's business switches, read from the config center the app handed in (the IM's
 * remote config group "wangwang_config", our choice); the default before it did.
 */
public class ConfigCenterManager {

    private static final String GROUP = "wangwang_config";

    public static String getBusinessConfig(String key, String defaultValue) {
        ConfigurableInfoProvider provider = ConfigManager.getInstance().getConfigCenter();
        if (provider == null) {
            return defaultValue;
        }
        return provider.getConfig(GROUP, key, defaultValue);
    }
}
