/*
 * Reports whether the active connection is connected Wi-Fi. It gives false when there is no
 * application, no connectivity service or no active network.
 */
package com.alibaba.wireless.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AliNetworkUtils {

    /** Whether the connected network is Wi-Fi. */
    public static boolean isWiFi() {
        Context context = AppUtil.getApplication();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
