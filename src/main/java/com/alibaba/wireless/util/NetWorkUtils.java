package com.alibaba.wireless.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the device's network connection.
 */
public class NetWorkUtils {

    /**
     * Whether a network is connected now.
     */
    public static boolean isAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * The kind of the connected network in lower case ("wifi", "mobile", ...), or "none".
     */
    public static String getNetWork() {
        NetworkInfo info = activeNetwork(AppUtil.getApplication());
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getTypeName() == null ? "none" : info.getTypeName().toLowerCase(java.util.Locale.US);
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
