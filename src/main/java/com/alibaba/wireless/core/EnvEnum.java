package com.alibaba.wireless.core;

/**
 * Server environments. The env mode string is what ServiceConfig holds under "env_mode".
 */
public enum EnvEnum {
    ONLINE("online"),
    PREPARE("prepare"),
    TEST("test");

    private final String envMode;

    EnvEnum(String envMode) {
        this.envMode = envMode;
    }

    public String getEnvMode() {
        return envMode;
    }

    /**
     * Environment key as AliConfig.getENV_KEY gives it: 0 online, 1 test, 2 prepare.
     */
    public static EnvEnum fromEnvKey(int envKey) {
        if (envKey == 2) {
            return PREPARE;
        } else if (envKey == 1) {
            return TEST;
        }
        return ONLINE;
    }
}
