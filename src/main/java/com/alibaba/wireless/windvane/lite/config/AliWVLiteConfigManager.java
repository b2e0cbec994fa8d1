package com.alibaba.wireless.windvane.lite.config;

import android.taobao.windvane.extra.config.TBConfigManager;

/**
 * Configuration of the WindVane Lite web container.
 */
public class AliWVLiteConfigManager {

    /**
     * Loads the WindVane configuration the lite container runs with (the one the full container
     * loads too).
     */
    public static void initConfig() {
        TBConfigManager.getInstance().initConfig();
    }
}
