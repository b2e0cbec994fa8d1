/*
 * Keeps process-wide flags in static fields. isDebug works out debug mode on first use from the
 * application's flags and caches the answer, and setDebug replaces it at any time. Gray mode stays
 * off until setGray(true).
 */
package com.alibaba.wireless.core.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.wireless.util.AppUtil;

/**
 * Process-wide switches: debug mode, gray (pre-release) mode and profiling logs. Debug mode
 * follows the application's debuggable flag until setDebug is called.
 */
public class Global {

    /**
     * Boxed so that null can mean not yet worked out.
     */
    private static Boolean sDebug;
    private static boolean sGray = false;
    private static boolean sProfEnable = false;
    private static boolean sProfDetailEnable = false;

    public static boolean isDebug() {
        if (sDebug == null) {
            Application application = AppUtil.getApplication();
            // With no application yet the answer is false but nothing is cached, so a later call
            // checks the flag again.
            if (application == null) {
                return false;
            }
            sDebug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isGray() {
        return sGray;
    }

    public static void setGray(boolean gray) {
        sGray = gray;
    }

    public static boolean isProfEnable() {
        return sProfEnable;
    }

    public static boolean isProfDetailEnable() {
        return sProfDetailEnable;
    }
}
