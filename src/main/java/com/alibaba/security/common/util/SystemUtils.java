/*
 * Reads the host app's version name, label and debuggable flag from the package manager. Every
 * method catches any Throwable, including one from a null context, and falls back to an empty
 * string or false instead of throwing.
 */
package com.alibaba.security.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * Facts about the host app that the security SDK reports with its requests.
 */
public final class SystemUtils {

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is returned as it is, so an app with no version name set gives null
            // rather than the empty fallback.
            return info.versionName;
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getApplicationName(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return String.valueOf(context.getPackageManager().getApplicationLabel(info));
        } catch (Throwable t) {
            return "";
        }
    }

    public static boolean isApkInDebug(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable t) {
            return false;
        }
    }
}
