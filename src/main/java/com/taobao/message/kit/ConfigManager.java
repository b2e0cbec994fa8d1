package com.taobao.message.kit;

import com.taobao.message.kit.provider.ConfigurableInfoProvider;

/**
 * The message SDK's configuration: the config center the app hands in.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile ConfigurableInfoProvider configurableInfoProvider;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfigurableInfoProvider(ConfigurableInfoProvider provider) {
        configurableInfoProvider = provider;
    }

    /**
     * The config center the app handed in; null before it did.
     */
    public ConfigurableInfoProvider getConfigCenter() {
        return configurableInfoProvider;
    }
}
