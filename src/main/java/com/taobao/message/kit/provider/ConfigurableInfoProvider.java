package com.taobao.message.kit.provider;

/**
 * The app's config center as the message SDK reads it: a value by group and key.
 */
public interface ConfigurableInfoProvider {

    String getConfig(String group, String key, String defaultValue);

    /**
     * A business switch or setting of the message pages, from the config group
     * "mpm_business_switch".
     */
    default String getBusinessConfig(String key, String defaultValue) {
        return getConfig("mpm_business_switch", key, defaultValue);
    }
}
