// Stand-in for the cashier SDK (com.alipay.android.msp): the hosting app's package name and
// version, read from the platform.
package com.alipay.android.msp.framework.helper;

import android.content.Context;

public class GlobalHelper {
    private static final GlobalHelper sInstance = new GlobalHelper();

    public static GlobalHelper getInstance() {
        return sInstance;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public String getPackageName() {
        Context context = application();
        return context == null ? null : context.getPackageName();
    }

    public String getPackageVersion() {
        Context context = application();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
