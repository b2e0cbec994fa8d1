/*
 * Reports whether the device has a connected active network. It returns false whenever the
 * context, the connectivity service or the active network is missing.
 */
package com.taobao.message.kit.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as the message pages check it before a request.
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is present but still connecting counts as unavailable.
        return info != null && info.isConnected();
    }
}
