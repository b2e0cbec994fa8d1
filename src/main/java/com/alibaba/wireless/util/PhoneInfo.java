package com.alibaba.wireless.util;

import android.content.Context;
import android.os.Build;

/**
 * Device facts: maker of the phone and its network.
 */
public class PhoneInfo {

    public static boolean isHuaweiLauncher() {
        return isMaker("huawei") || isMaker("honor");
    }

    public static boolean isXiaomiLauncher() {
        return isMaker("xiaomi");
    }

    public static boolean isVivoLauncher() {
        return isMaker("vivo");
    }

    public static boolean isOPPO() {
        return isMaker("oppo");
    }

    private static boolean isMaker(String maker) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(maker);
    }

    /** The app does not read the phone's IMEI: always "". */
    public static String getImei(Context context) {
        return "";
    }

    /** The app does not read the SIM's IMSI: always "". */
    public static String getImsi(Context context) {
        return "";
    }

    public static boolean checkNetWork(Context context) {
        return NetWorkUtils.isAvailable(context);
    }
}
