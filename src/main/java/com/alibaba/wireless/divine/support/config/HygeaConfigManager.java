/*
 * Eagerly created singleton that holds one IHygeaConfig; the field is volatile so a config set on
 * one thread is visible to other threads.
 */
package com.alibaba.wireless.divine.support.config;

/**
 * Holds the diagnose SDK's settings (set by InitDiagnoseTask).
 */
public class HygeaConfigManager {

    private static final HygeaConfigManager sInstance = new HygeaConfigManager();

    private volatile IHygeaConfig mConfig;

    public static HygeaConfigManager getInstance() {
        return sInstance;
    }

    public void setConfig(IHygeaConfig config) {
        mConfig = config;
    }
}
