/*
 * Static facade over one shared OppoServiceHelper. init asks the helper whether the identifier
 * service is supported and records the answer; every other method throws RuntimeException until
 * init has run. The id getters differ only in the name they pass to getOppoIdByName.
 */
package com.alibaba.openid.oppo;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;

public class OppoOpenIDSDK {
    static{
        Dog.watch(204,"com.alibaba.android:openid");
    }

    /**
     * Set only after the support check returns, so if getOppoSupported throws, the SDK stays
     * uninitialised.
     */
    private static boolean hasInit = false;

    private static OppoServiceHelper openIDHelper = new OppoServiceHelper();

    private static boolean isSupported = false;

    public static String getAAID(Context context) {
        if (!hasInit) {
            throw new RuntimeException("OpenID SDK Need Init First!");
        }

        return openIDHelper.getOppoIdByName(context, "AAID");
    }

    public static String getAPID(Context context) {
        if (!hasInit) {
            throw new RuntimeException("OpenID SDK Need Init First!");
        }

        return openIDHelper.getOppoIdByName(context, "APID");
    }

    public static String getOAID(Context context) {
        if (!hasInit) {
            throw new RuntimeException("OpenID SDK Need Init First!");
        }

        return openIDHelper.getOppoIdByName(context, "OAID");
    }

    public static String getUDID(Context context) {
        if (!hasInit) {
            throw new RuntimeException("OpenID SDK Need Init First!");
        }

        return openIDHelper.getOppoIdByName(context, "UDID");
    }

    public static String getVAID(Context context) {
        if (!hasInit) {
            throw new RuntimeException("OpenID SDK Need Init First!");
        }

        return openIDHelper.getOppoIdByName(context, "VAID");
    }

    /**
     * Calling init again re-runs the support check and overwrites the stored flag.
     */
    public static void init(Context context) {
        isSupported = openIDHelper.getOppoSupported(context);
        hasInit = true;
    }

    /**
     * Returns the answer recorded by the last init; the service is not asked again here.
     */
    public static boolean isSupported() {
        if (!hasInit) {
            throw new RuntimeException("OpenID SDK Need Init First!");
        }

        return isSupported;
    }
}
