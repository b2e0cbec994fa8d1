package com.taobao.message.kit.config;

import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.provider.ConfigurableInfoProvider;

/**
 * The message SDK's business switches, read from the config center the app handed in (its
 * getBusinessConfig); the default before it did.
 */
public class ConfigCenterManager {

    public static String getBusinessConfig(String key, String defaultValue) {
        ConfigurableInfoProvider provider = ConfigManager.getInstance().getConfigCenter();
        if (provider == null) {
            return defaultValue;
        }
        return provider.getBusinessConfig(key, defaultValue);
    }
}
