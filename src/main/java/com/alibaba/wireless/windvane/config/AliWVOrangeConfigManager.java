package com.alibaba.wireless.windvane.config;

import com.alibaba.wireless.core.util.Log;

/**
 * Remote-config switches of the web container. No web code of the app reads a remote-config value
 * (its switches are the developer settings in WVSp and the defaults of WVCommonConfig), so init
 * only notes that the defaults apply.
 */
public class AliWVOrangeConfigManager {
    private static boolean sInit;

    public static synchronized void init() {
        if (sInit) {
            return;
        }
        sInit = true;
        Log.i("AliWVOrangeConfig", "web container: default switches apply");
    }
}
