package com.alibaba.wireless.windvane.config;

/**
 * Warm-up settings of the web container's resources. The app holds no remote-config value for
 * them (see AliWVOrangeConfigManager), so a warm-up item gets no mode of its own and the warm-up's
 * default applies.
 */
public class AliWVResWarmupConfig {
    private static final AliWVResWarmupConfig INSTANCE = new AliWVResWarmupConfig();

    public static AliWVResWarmupConfig getInstance() {
        return INSTANCE;
    }

    public String getDefaultResWarmupMode() {
        return null;
    }
}
