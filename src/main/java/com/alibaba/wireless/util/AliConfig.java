package com.alibaba.wireless.util;

import android.os.Build;

import com.alibaba.wireless.AliConfigDelegate;

/**
 * Environment and key settings, answered by the delegate the app installs with init. Before
 * init the app runs online (environment 0).
 */
public class AliConfig {

    private static AliConfigDelegate sDelegate;

    public static void init(AliConfigDelegate delegate) {
        sDelegate = delegate;
    }

    /**
     * 0 online, 1 test, 2 prepare.
     */
    public static int getENV_KEY() {
        return sDelegate == null ? 0 : sDelegate.getENV_KEY();
    }

    public static void changeEnv(int key) {
        if (sDelegate != null) {
            sDelegate.changeEnv(key);
        }
    }

    public static String getAppKey() {
        return sDelegate == null ? AppUtil.getAppKey() : sDelegate.getAppKey();
    }

    public static String getOsVersion() {
        return sDelegate == null ? Build.VERSION.RELEASE : sDelegate.getOsVersion();
    }
}
