/*
 * Classifies the active network from ConnectivityManager as none, Wi-Fi or a mobile generation,
 * and reads the Wi-Fi BSSID; both return null when the services throw.
 */
package com.alibaba.sdk.android.media.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Reads the current network state from the system services.
 */
public final class NetConnection {

    /**
     * Returns null when the state can't be read.
     */
    public static NetState getNetState(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // No active network, or one not connected, counts as NET_NO.
            if (info == null || !info.isConnected()) {
                return NetState.NET_NO;
            }
            // Wi-Fi is decided by type before any mobile subtype is looked at.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetState.NET_WIFI;
            }
            // The listed older subtypes map to 2G and LTE to 4G; any other subtype, including
            // unknown ones, counts as 3G.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return NetState.NET_2G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NetState.NET_4G;
                default:
                    return NetState.NET_3G;
            }
        } catch (Throwable t) {
            MediaLog.printStack(t);
            return null;
        }
    }

    public static String getWifiBSSID(Context context) {
        try {
            // The Wi-Fi service is taken from the application context.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            return info == null ? null : info.getBSSID();
        } catch (Throwable t) {
            MediaLog.printStack(t);
            return null;
        }
    }
}
