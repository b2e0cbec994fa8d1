package com.alibaba.wireless.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.alibaba.wireless.info.IAppInfo;

/**
 * The running application and its identity (key, TTID, version), taken from the app info the app
 * sets at start-up, with the package manager as fallback.
 */
public class AppUtil {

    public static final String SELLER_PACKAGE = "com.alibaba.wireless.seller";

    /** Activities started and not yet stopped. */
    public static int activityCount = 0;
    /** True when the app has just come back to the foreground. */
    public static boolean isFromOtherApp = false;

    private static Application sApplication;
    private static IAppInfo sAppInfo;

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        if (sApplication == null && sAppInfo != null) {
            return sAppInfo.getApplication();
        }
        return sApplication;
    }

    public static void setAppInfo(IAppInfo appInfo) {
        sAppInfo = appInfo;
    }

    public static String getAppKey() {
        return sAppInfo == null ? null : sAppInfo.getAppKey();
    }

    public static String getTTID() {
        return sAppInfo == null ? null : sAppInfo.getTTID();
    }

    public static String getPackageName() {
        Application application = getApplication();
        return application == null ? null : application.getPackageName();
    }

    public static String getVersionName() {
        if (sAppInfo != null) {
            return sAppInfo.getVersionName();
        }
        try {
            Application application = getApplication();
            PackageInfo pi = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /** The seller app, as opposed to the buyer app built from the same code. */
    public static boolean isSeller() {
        return SELLER_PACKAGE.equals(getPackageName());
    }

    public static boolean isCyb() {
        String packageName = getPackageName();
        return packageName != null && packageName.contains("cyb");
    }

    public static boolean disableAPM() {
        return sAppInfo != null && sAppInfo.disableAPM();
    }

    /** The native media libraries are built for ARM only. */
    public static boolean isNativeSoLibSupport() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi != null && abi.startsWith("arm")) {
                return true;
            }
        }
        return false;
    }
}
