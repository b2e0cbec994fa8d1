package com.taobao.message.kit.provider;

/**
 * The app's config center as the message SDK reads it: a value by group and key.
 */
public interface ConfigurableInfoProvider {

    String getConfig(String group, String key, String defaultValue);

    /**
     * A business switch of the message SDK by key.
     */
    String getBusinessConfig(String key, String defaultValue);
}
