/*
 * Replacement for mtopsdk's XState: a process-wide key/value state (page name, URL, ...) and the
 * current network class, read from the system's ConnectivityManager.
 */
package mtopsdk.xstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.global.SDKConfig;

public class XState {

    private static final ConcurrentHashMap<String, String> STATE = new ConcurrentHashMap<String, String>();

    public static void setValue(String key, String value) {
        if (key != null && value != null) {
            STATE.put(key, value);
        }
    }

    @SuppressWarnings("deprecation")
    public static String getNetworkQuality() {
        Context context = SDKConfig.getInstance().getGlobalContext();
        if (context == null) {
            return NetworkClassEnum.NET_NO.getNetClass();
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkClassEnum.NET_NO.getNetClass();
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkClassEnum.NET_WIFI.getNetClass()
                : NetworkClassEnum.NET_MOBILE.getNetClass();
    }
}
