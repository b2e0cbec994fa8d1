package com.alibaba.wireless.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Facts about the device: network reachability, identifiers and the maker of the launcher
 * (the push and keep-alive guides differ per maker).
 */
public class PhoneInfo {

    public static boolean checkNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The device id the system grants to this app; the Android id where the telephony id is not
     * readable (no permission, newer systems).
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = manager == null ? null : manager.getDeviceId();
            if (id != null && id.length() > 0) {
                return id;
            }
        } catch (Exception ignored) {
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The subscriber id, or "" where it is not readable. */
    public static String getImsi(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = manager == null ? null : manager.getSubscriberId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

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
        return isMaker("oppo") || isMaker("oneplus") || isMaker("realme");
    }

    private static boolean isMaker(String name) {
        return (Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name))
                || (Build.BRAND != null && Build.BRAND.toLowerCase().contains(name));
    }
}
