package com.alibaba.wireless.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The version name of the installed app.
 */
public class VersionUtil {

    /**
     * The manifest's version name ("" when it can't be read).
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
