package com.alibaba.wireless.util;

import android.content.Context;
import android.os.Build;

/**
 * Device kinds the screens adapt to: foldable phones and HarmonyOS.
 */
public class AliDeviceUtils {

    /** Whether the system is HarmonyOS (its build reports the "harmony" OS brand). */
    public static boolean checkHarmonyContainer() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }

    /** Huawei Mate X foldables (models TAH-...). */
    public static boolean isMateX(Context context) {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null && Build.MODEL.startsWith("TAH-");
    }

    /** Samsung Galaxy Fold foldables (models SM-F9...). */
    public static boolean isGalaxyFold(Context context) {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null && Build.MODEL.startsWith("SM-F9");
    }
}
