package com.alibaba.wireless.im.init.provider;

import com.taobao.message.kit.provider.ConfigurableInfoProvider;
import com.taobao.orange.OrangeConfig;

/**
 * The message SDK reads its config from the app's remote config (orange).
 */
public class DefaultConfigProvider implements ConfigurableInfoProvider {

    @Override
    public String getConfig(String group, String key, String defaultValue) {
        return OrangeConfig.getInstance().getConfig(group, key, defaultValue);
    }
}
