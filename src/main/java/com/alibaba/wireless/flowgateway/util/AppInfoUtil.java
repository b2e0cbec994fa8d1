package com.alibaba.wireless.flowgateway.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the running app package.
 */
public class AppInfoUtil {

    /**
     * True when the installed package is a debuggable build.
     */
    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
