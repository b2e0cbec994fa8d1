package com.alibaba.wireless.launcher.biz;

import android.text.TextUtils;

/**
 * The page simulator's configuration: while a simulator configuration is held, the developer
 * settings refuse to leave the Cyber gray environment. Nothing in the app turns the simulator
 * on, so no configuration is ever held here.
 */
public class SimulatorConfig {

    private static final SimulatorConfig INSTANCE = new SimulatorConfig();

    private String simulateConfig;

    public static SimulatorConfig getInstance() {
        return INSTANCE;
    }

    public boolean hasSimulateConfig() {
        return !TextUtils.isEmpty(simulateConfig);
    }
}
